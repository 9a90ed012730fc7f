/*
 * Adds blank space between RecyclerView items through getItemOffsets, which RecyclerView calls for
 * each child. divider creates the decoration, applies the settings block and then attaches it. A
 * dp size is converted on every call, so the spacing follows the current density.
 */
package com.solsalix.photorepair.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }

/** Blank spacing between items (BRV's divider API): a linear list follows its layout direction; GRID spaces all sides. */
class DefaultDecoration : RecyclerView.ItemDecoration() {
    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL
    private var size = 0
    private var sizeInDp = false

    /** Divider size [width], in dp when [dp] is true, else in px. */
    fun setDivider(width: Int, dp: Boolean = false) {
        size = width
        sizeInDp = dp
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, size 8 in dp at density 2.75 gives (8 × 2.75).toInt() = 22 px.
        val space = if (sizeInDp) (size * parent.resources.displayMetrics.density).toInt() else size
        val position = parent.getChildAdapterPosition(view)
        // With no adapter the count is taken as 0, so last means position −1, which the position <
        // 0 check also catches.
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        val manager = parent.layoutManager
        when {
            // Every side gets half the size, so two neighbouring items add up to the full size.
            // This check comes first, so in a grid even the last item gets spacing.
            orientation == DividerOrientation.GRID || manager is GridLayoutManager ->
                outRect.set(space / 2, space / 2, space / 2, space / 2)
            last || position < 0 -> outRect.setEmpty()
            (manager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL -> outRect.set(0, 0, space, 0)
            else -> outRect.set(0, 0, 0, space)
        }
    }
}

/** Adds a [DefaultDecoration] configured by [block]. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): DefaultDecoration =
    DefaultDecoration().apply(block).also { addItemDecoration(it) }
