/*
 * Binds colour grading items into a single-choice list, where the row whose item equals
 * selectedItem shows its title and icon in the selected state.
 */
package com.solsalix.photorepair.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.whcy.photorepair.R
import com.solsalix.photorepair.pixelfreeuikit.ColorGradingItem

class ColorGradingItemAdapter: BaseQuickAdapter<ColorGradingItem, BaseViewHolder>(R.layout.item_beauty) {
    var selectedItem: ColorGradingItem? = null
    var itemChangeCall: (item: ColorGradingItem)  -> Unit = {}
    override fun convert(holder: BaseViewHolder, item: ColorGradingItem) {
        holder.itemView.findViewById<TextView>(R.id.tvTittle).isSelected = item == selectedItem
        holder.setText(R.id.tvTittle, item.name)
        // The selected icon resource is always used; only the view's selected state differs
        // between rows.
        holder.setImageResource(R.id.ivIcon, item.selectedIcon)
        holder.itemView.findViewById<View>(R.id.ivIcon).isSelected = item == selectedItem
        // A tap records the item and reports it through itemChangeCall. It then rebinds every row,
        // so the previous selection is cleared and the new one is highlighted.
        holder.itemView.setOnClickListener {
            selectedItem = item
            itemChangeCall.invoke(selectedItem!!)
            notifyDataSetChanged()
        }
    }
}
