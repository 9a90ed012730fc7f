/*
 * Pages through a fixed list of prebuilt views, adding a view to the container when instantiated
 * and removing it when destroyed.
 */
package com.solsalix.photorepair.pixelfreeuikit

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class CommonViewPagerAdapter(val viewLists: List<View>) : PagerAdapter() {


    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = viewLists.size

    /**
     * Returns the view itself as the page key, which isViewFromObject matches by equality.
     */
    override fun instantiateItem(container: ViewGroup, position: Int) = viewLists.run {
        container.addView(get(position))
        get(position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(viewLists[position])
    }

}
