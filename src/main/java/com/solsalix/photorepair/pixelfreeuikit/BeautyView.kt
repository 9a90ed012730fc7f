/*
 * Shows a horizontal list of beauty items above a seek bar and forwards taps and slider moves to
 * the PixelFree instance returned by pixelFreeGetter. A tap in BeautyItemAdapter records the item
 * as selectedItem, then runs itemChangeCall, which moves the slider to the item's level and issues
 * calls chosen by the item's type. A drag writes the new level into the selected item and passes
 * it on. pixelFreeGetter must be assigned, and setList called, before any tap or drag, because
 * both paths dereference them.
 */
package com.solsalix.photorepair.pixelfreeuikit

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrinor.pixelfree.PFBeautyFilterType
import com.fenrinor.pixelfree.PFSrcType
import com.fenrinor.pixelfree.PixelFree
import com.whcy.photorepair.R
import com.solsalix.photorepair.extensions.hide
import com.solsalix.photorepair.extensions.setVisible
import com.solsalix.photorepair.extensions.show
import com.solsalix.photorepair.ui.activity.EditEffectActivity
import com.solsalix.photorepair.utils.decoration.divider

/**
 * The activity reference also serves as the context argument to r when a sticker bundle is read.
 */
class BeautyView(context: EditEffectActivity) : FrameLayout(context, null, 0) {


    var mBeautyItemAdapter = BeautyItemAdapter()
    /**
     * Resolved through a function on every use, so each call reaches whatever instance the getter
     * returns at that moment; reading it before assignment throws.
     */
    lateinit var pixelFreeGetter: () -> PixelFree

    private val seekBar: SeekBar

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pixe, this, true)

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mBeautyItemAdapter
                divider {
                    setDivider(16,true)
                }
        }

        seekBar = findViewById(R.id.seekbarProgress)
        // Levels map to progress at a scale of 100, so this start position corresponds to 0.2.
        seekBar.progress = 20
        // Progress is the level times 100, truncated, so level 0.355 shows as 35; the type checks
        // are exclusive because an item has one type.
        mBeautyItemAdapter.itemChangeCall = {
            seekBar.progress = (it.level * 100).toInt()
            val type: PFBeautyFilterType = it.type
            if (type == PFBeautyFilterType.PFBeautyFilterName) {
                pixelFreeGetter().p(it.name, it.level)
            }
            if (type == PFBeautyFilterType.PFBeautyFilterSticker2DFilter) {
                // This name passes an empty array with length 0 to l; any other sticker name reads
                // name plus ".bundle" through r and passes those bytes with their size.
                if(it.name == "原图") {
                    val byteArr = ByteArray(0)
                    pixelFreeGetter().l(byteArr, 0, PFSrcType.PFSrcTypeStickerFile)
                }else {
                    // These two m calls always precede reading and loading the bundle on this
                    // path.
                    pixelFreeGetter().m("mirrorX_1")
                    pixelFreeGetter().m("rotation_90")
                    val byteArr = pixelFreeGetter().r(context, it.name + ".bundle")
                    pixelFreeGetter().l(byteArr, byteArr.size, PFSrcType.PFSrcTypeStickerFile)
                }
            }
            if (type == PFBeautyFilterType.PFBeautyFilterTypeOneKey) {
                // The enum's ordinal is sent, so reordering oneKeyType's constants changes the
                // integer passed.
                pixelFreeGetter().n(it.oneKeyType.ordinal)
            }
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress from itemChangeCall also fires this callback, with fromUser
                // false, so that programmatic move never writes a truncated level back.
                if (fromUser) {
                    // Throws if nothing is selected; setList selects the first item, so it must
                    // run before the user can drag.
                    val beautyItem = mBeautyItemAdapter.selectedItem!!
                    // Progress 45 becomes level 0.45, kept on the item, so tapping it again later
                    // restores the slider to 45.
                    beautyItem.level = progress / 100f
                    val type: PFBeautyFilterType = beautyItem.type
                    // Name-type items go through p with their name; every other type goes through
                    // o with the type itself.
                    if (type == PFBeautyFilterType.PFBeautyFilterName) {
                        pixelFreeGetter().p(beautyItem.name, beautyItem.level)
                    } else {
                        pixelFreeGetter().o(type, beautyItem.level)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
    }


    /**
     * Replaces the adapter data and selects the first item, so an empty list throws at list[0].
     */
    fun setList(list: List<BeautyItem>) {
        mBeautyItemAdapter.setList(list)
        mBeautyItemAdapter.selectedItem = list[0]
        list.forEach {
            val typeValue = it.type.a
            val type: PFBeautyFilterType = it.type
            if (typeValue < 21) { //类型值低于21时直接应用强度
                pixelFreeGetter().o(it.type, it.level)
            }
            // One such item anywhere in the list hides the slider for every item, and nothing in
            // this class shows it again.
            if (type == PFBeautyFilterType.PFBeautyFilterSticker2DFilter || type == PFBeautyFilterType.PFBeautyFilterTypeOneKey) { //贴纸和一键美颜不显示强度条
                seekBar.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Keeps the selection itself: each bind compares against selectedItem, and rebinding every row
     * after a click clears the old highlight.
     */
    class BeautyItemAdapter : BaseQuickAdapter<BeautyItem, BaseViewHolder>(R.layout.item_beauty) {
        /**
         * The default does nothing, so clicks before BeautyView assigns a handler only change the
         * selection.
         */
        var itemChangeCall: (BeautyItem) -> Unit = {
        }
        var selectedItem: BeautyItem? = null
        override fun convert(holder: BaseViewHolder, item: BeautyItem) {

            holder.itemView.findViewById<TextView>(R.id.tvTittle).isSelected = (item == selectedItem)
            // Known names map to fixed labels; any other name is shown unchanged.
            holder.setText(R.id.tvTittle, when (item.name) {
                "origin" -> {
                    "原图"
                }
                "qingxin" -> {
                    "清新"
                }
                "weimei" -> {
                    "唯美"
                }
                "fennen" -> {
                    "粉嫩"
                }
                "rixi" -> {
                    "日系"
                }
                "lengku" -> {
                    "冷酷"
                }
                "chuxin" -> {
                    "初心"
                }
                "pailide" -> {
                    "拍立得"
                }
                "chulian" -> {
                    "初恋"
                }
                "meiwei" -> {
                    "美味"
                }
                "naicha" -> {
                    "奶茶"
                }
                else -> {
                    item.name
                }
            })
            // These rows mark selection through ivMask, or on ivIcon2 itself for "origin"; other
            // types mark it on ivIcon.
            if (item.type == PFBeautyFilterType.PFBeautyFilterName || item.type == PFBeautyFilterType.PFBeautyFilterTypeOneKey) {
                holder.itemView.findViewById<View>(R.id.ivIcon).apply {
                    hide()
                }
                // The iconRes field holds a drawable resource id.
                holder.setImageResource(R.id.ivIcon2, item.iconRes)
                holder.itemView.findViewById<View>(R.id.ivIcon2).apply {
                    show()
                    if(item.name != "origin") {
                        holder.itemView.findViewById<View>(R.id.ivMask).setVisible(item == selectedItem)
                    }else {
                        isSelected = (item == selectedItem)
                    }
                }
            } else {
                holder.setImageResource(R.id.ivIcon, item.iconRes)
                holder.itemView.findViewById<View>(R.id.ivIcon).apply {
                    isSelected = (item == selectedItem)
                }
            }

            // Rebound on every bind so a recycled row reports its current item; selectedItem is
            // set before itemChangeCall runs.
            holder.itemView.setOnClickListener {
                selectedItem = item
                itemChangeCall(item)
                notifyDataSetChanged()
            }
        }

    }

}
