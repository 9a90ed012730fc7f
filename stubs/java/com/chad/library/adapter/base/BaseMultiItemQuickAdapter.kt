// Stand-in for BaseRecyclerViewAdapterHelper 3's BaseMultiItemQuickAdapter (not served by a
// registry): a BaseQuickAdapter whose items pick their layout by MultiItemEntity.itemType.
package com.chad.library.adapter.base

import android.util.SparseIntArray
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(0, data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).itemType

    override fun getLayoutId(viewType: Int): Int = layouts.get(viewType)
}
