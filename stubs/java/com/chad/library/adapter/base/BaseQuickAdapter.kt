// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseQuickAdapter (com.chad.library.adapter.base,
// not served by a registry): a RecyclerView adapter over a list, one layout per item, with item
// and item-child click listeners.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()

    private val childClickViewIds = LinkedHashSet<Int>()
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    /** The layout of an item of this view type. */
    protected open fun getLayoutId(viewType: Int): Int = layoutResId

    override fun getItemCount(): Int = data.size

    open fun getItem(position: Int): T = data[position]

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        val holder = BaseViewHolder(view) as VH
        view.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, position)
        }
        for (id in childClickViewIds) {
            view.findViewById<android.view.View>(id)?.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemChildClickListener?.onItemChildClick(this, v, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, getItem(position))
    }

    /** Replaces the items with a copy of [list]. */
    open fun setList(list: Collection<T>?) {
        // A new list replaces data, so a list held from before stops tracking the adapter; the
        // library's setList clears and refills its own list instead.
        data = if (list == null) arrayListOf() else ArrayList(list)
        notifyDataSetChanged()
    }

    /** Uses [list] itself as the items. */
    open fun setNewInstance(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    /** Clicks on these child views go to the item-child click listener. */
    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }
}
