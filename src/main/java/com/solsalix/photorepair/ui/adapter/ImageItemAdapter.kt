/*
 * Shows a grid of images mixed with date headers, picking each row's layout from its item's
 * itemType. Type 0 binds a square cover loaded with Coil plus a check mark, and type 1 binds a
 * date label. checkMode and each item's isSelected drive the check mark, but they are applied only
 * when a row is bound, so changing them needs a refresh.
 */
package com.solsalix.photorepair.ui.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whcy.photorepair.R
import com.solsalix.photorepair.bean.ImageItem
import com.solsalix.photorepair.extensions.setVisible
import com.solsalix.photorepair.views.QMUIAspectConstraintLayout

class ImageItemAdapter(onItemClick: (Int, ImageItem) -> Unit = { _, _ -> }) : BaseMultiItemQuickAdapter<ImageItem, BaseViewHolder>() {
    var checkMode: Boolean = false

    init {
        // 0: image item, 1: date header
        addItemType(0, R.layout.item_image)
        addItemType(1, R.layout.item_date)
        // Taps on any row, date headers included, reach onItemClick with the adapter position and
        // the item at it.
        setOnItemClickListener { _, _, position -> onItemClick(position, getItem(position)) }
    }

    // Uses the item's own type so that one of the layouts registered in init is chosen; no other
    // type value has a layout registered.
    override fun getItemViewType(position: Int): Int = getItem(position).itemType

    override fun convert(holder: BaseViewHolder, item: ImageItem) {
        when (item.itemType) {
            0 -> {
                //处理展示逻辑
                val cover: ImageView = holder.getView(R.id.cover)
                val ivCheck: ImageView = holder.getView(R.id.iv_check)
                val container = holder.getView<QMUIAspectConstraintLayout>(R.id.image_container)
                //通过该属性设置宽高比，并未真正调用Layout过程
                container.aspectRatio = 1f / 1f
                //真正触发onMeasure过程
                container.requestLayout()
                //加载图片
                cover.load(item.url) {
                    // The error drawable doubles as the placeholder, so a recycled cell stops
                    // showing its previous image while the new one loads.
                    error(R.drawable.bg_error)
                    placeholder(R.drawable.bg_error)
                }
                ivCheck.isSelected = item.isSelected
                ivCheck.setVisible(checkMode)
            }
            1 -> {
                holder.setText(R.id.tv_date, item.date)
            }
        }
    }
}
