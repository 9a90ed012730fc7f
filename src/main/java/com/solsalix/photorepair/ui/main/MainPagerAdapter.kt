/*
 * Feeds three pages to a ViewPager2. The tabs array pairs each label with its icon drawable, and
 * its size sets the page count. createFragment builds the page for each position in that same
 * order.
 */
package com.solsalix.photorepair.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.whcy.photorepair.R
import com.solsalix.photorepair.ui.fragment.RepairExplainFragment
import com.solsalix.photorepair.ui.tab1.Tab1Fragment
import com.solsalix.photorepair.ui.user.MineFragment

class MainPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    companion object {
        val tabs = arrayOf(
            "图片美化" to R.drawable.state_icon_mian1,
            "修复图片" to R.drawable.state_icon_mian2,
            "我的" to R.drawable.state_icon_mian4
        )
    }

    /**
     * Positions must follow the order of tabs: 0, 1 and 2. Any other position throws
     * IllegalAccessException.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> Tab1Fragment()
            1 -> RepairExplainFragment()
            2 -> MineFragment()
            else -> throw IllegalAccessException("should not be reached.")
        }
    }

    override fun getItemCount(): Int {
        return tabs.size
    }
}
