/*
 * Hosts the album screen: initView sets the inflated layout, and then initData places a new
 * Tab2Fragment into its fl_content container.
 */
package com.solsalix.photorepair.ui.activity

import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.ActivityAlbumBinding
import com.solsalix.photorepair.ui.base.BaseActivity
import com.solsalix.photorepair.ui.tab2.Tab2Fragment
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class AlbumActivity : BaseActivity(), KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()

    override fun initView() {
        setContentView(ActivityAlbumBinding.inflate(layoutInflater).root)
    }

    override fun initData() {
        // replace swaps out any fragment already in the container, and the state-loss commit lets
        // this run even after the activity state is saved.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content,Tab2Fragment()).commitAllowingStateLoss()
    }
}
