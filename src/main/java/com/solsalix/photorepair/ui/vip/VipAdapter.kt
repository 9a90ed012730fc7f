/*
 * Binds each VipBean into an item_vip row and styles it by its selection state. A row with a
 * negative id shows only the ll_new block, and any other row shows only ll_item. The onSelect and
 * onUnselect callbacks fire from inside convert. So every rebind, such as the notifyDataSetChanged
 * in VipClickHandler, reports each visible row's state again. Taps on layout_new_reward are sent
 * to the item-child click listener instead of the row click.
 */
package com.solsalix.photorepair.ui.vip

import android.graphics.Color
import android.view.View
import com.allen.library.shape.ShapeLinearLayout
import com.allen.library.shape.ShapeRelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.repository.network.api.model.VipBean
import com.whcy.photorepair.R

class VipAdapter :
    BaseQuickAdapter<VipBean, BaseViewHolder>(R.layout.item_vip, null) {
    /** Told about each row bound as selected / not selected (BuyRepairDialog updates its price and id). */
    var onSelect: (VipBean) -> Unit = {}
    /**
     * Called for each row bound while isSelect is false.
     */
    var onUnselect: (VipBean) -> Unit = {}
    init {
        // Without this registration, taps on layout_new_reward would not reach onItemChildClick.
        addChildClickViewIds(R.id.layout_new_reward)
    }
    override fun convert(holder: BaseViewHolder, item: VipBean) {
        // setGone hides a view when its flag is true. For example, id -1 hides ll_item and shows
        // ll_new, while id 3 does the reverse.
        holder.setText(R.id.tv_title, item.title.toString()).setText(R.id.tv_price, item.amount)
            .setGone(R.id.ll_new,item.id >= 0)
            .setGone(R.id.ll_item,item.id < 0)
        val view = holder.getView<View>(R.id.ll_item)
        // Because the callback runs during binding, a listener that stores the price sees the
        // selected row each time that row is rebound.
        if (item.isSelect){
            onSelect(item)

            if (view is ShapeLinearLayout){
                val shapeBuilder = view.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.setShapeSolidColor(Color.parseColor("#1AFF6600"))
                    shapeBuilder.setShapeStrokeColor(Color.parseColor("#FC791E"))
                }
            }
            holder.setTextColor(R.id.tv_title, Color.parseColor("#FC791E"))
        }else{
            onUnselect(item)
            if (view is ShapeLinearLayout){
                val shapeBuilder = view.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.setShapeSolidColor(Color.parseColor("#F2F2F2"))
                    shapeBuilder.setShapeStrokeColor(Color.parseColor("#F2F2F2"))
                }
            }
            holder.setTextColor(R.id.tv_title, Color.parseColor("#1C1C1C"))
        }
        // Apply the updated shape colors to the view
        if (view is ShapeRelativeLayout) {
            // Only a ShapeLinearLayout gets new colours above; a ShapeRelativeLayout is passed to
            // into with its builder unchanged.
            view.shapeBuilder?.into(view)
        } else if (view is ShapeLinearLayout) {
            // The builder only holds the new colours; into redraws the view with them.
            view.shapeBuilder?.into(view)
        }
    }
}
