/*
 * Sets the layout's height from the width it receives during measure, leaving the width spec
 * unchanged.
 */
package com.solsalix.photorepair.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout whose height is its width divided by [aspectRatio] (width / height); 0 = free. */
class QMUIAspectConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var aspectRatio: Float = 0f
        set(value) {
            field = value
            // A new ratio only takes effect at the next measure, so the setter requests one.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (aspectRatio <= 0f) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // For example, width 1080 px and ratio 1.5 give a height of 720, and the incoming height
        // spec is replaced by EXACTLY 720.
        val height = (width / aspectRatio).toInt()
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
}
