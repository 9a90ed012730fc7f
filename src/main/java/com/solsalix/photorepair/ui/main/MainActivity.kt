/*
 * Hosts a three-page ViewPager2 driven by bottom tabs, and runs the startup workflow for privacy
 * consent and the new-user repair offer. initView inflates the binding, wires the pager to the
 * TabLayout and applies the initial tab styles; binding and pagerAdapter are lateinit and assigned
 * only there, so toMainTabSwitchEvent relies on it having run. initData hands this activity to
 * WorkFlows as its MainFlowCallback, and the flow later calls showPrivacyDialog and showVipDialog,
 * each of which ends by calling onAccepted or onDenied on its chain. Each tab selection may show
 * an interstitial ad, gated by per-tab flags kept in tabSwitchAdViewModel.
 */
package com.solsalix.photorepair.ui.main

import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.ad.core.PrivacyDialogBlockChain
import com.ralterix.android.ad.core.VipDialogBlockChain
import com.ralterix.android.ad.workflow.WorkFlows
import com.ralterix.android.repository.datastore.UserDataStore
import com.ralterix.android.repository.network.Result
import com.ralterix.android.utils.LOG
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.ActivityMainBinding
import com.solsalix.photorepair.dialog.PrivacyDialog
import com.solsalix.photorepair.dialog.BuyRepairDialog
import com.solsalix.photorepair.dialog.VipDialog
import com.solsalix.photorepair.event.MainTabSwitchEvent
import com.solsalix.photorepair.ui.base.BaseActivity
import com.solsalix.photorepair.ui.vm.LoginViewModel
import com.solsalix.photorepair.ui.vm.UserViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class MainActivity : BaseActivity(), WorkFlows.MainFlowCallback, KoinComponent {
    /**
     * Holds currentTab and tabShownFlags; as a ViewModel it outlives configuration changes, so a
     * tab whose ad has finished stays marked across a rotation.
     */
    private val tabSwitchAdViewModel by viewModel<TabSwitchInsertAdViewModel>()


    lateinit var pagerAdapter: MainPagerAdapter

    lateinit var binding: ActivityMainBinding


    private val loginViewModel by viewModel<LoginViewModel>()
    private val userDataStore by inject<UserDataStore>()

    /**
     * Public so VipExchangeCallback can call giveNew and getAssetInfo through this activity.
     */
    val userViewModel by viewModels<UserViewModel>()

    private val vipDialog by inject<VipDialog>()

    override fun onDestroy() {
        super.onDestroy()
    }




    override fun initData() {

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    loginViewModel.userState.collectLatest {
                    }
                }

            }
        }
        // The activity is passed both as host and as the callback that receives the privacy and
        // VIP dialog steps.
        WorkFlows.start(this, this)
    }

    override fun initView() {


        binding = ActivityMainBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }


        pagerAdapter = MainPagerAdapter(this)

        // With three pages, a limit of 3 keeps every page alive once it has been created.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = pagerAdapter

        // 禁用viewpager点击以及滑动
        binding.viewPager.isUserInputEnabled = false

        val tabTitles = listOf("浮窗", "布局", "我的")

        // Titles are read by adapter position, so tabTitles must have at least as many entries as
        // pagerAdapter has items or this lambda throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            tab.text = tabTitles[position]
            tab.setCustomView(R.layout.layout_main_tab)
            tab.customView?.findViewById<TextView>(R.id.tv_text)?.apply {
                text = tab.text
                setCompoundDrawablesWithIntrinsicBounds(0, MainPagerAdapter.tabs[position].second, 0, 0)
            }
        }.attach()


        // The mediator selects the current tab during attach, before this listener exists, so that
        // first selection fires no ad and no style change; the loop below sets the initial styles
        // by hand.
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)
        binding.viewPager.isUserInputEnabled =  false

        for (i in 0..2) {
            binding.tabLayout.getTabAt(i)?.let { tab ->
                tab.updateTabStyle(i == DEFAULT_TAB_INDEX)
            }
        }


        // With DEFAULT_TAB_INDEX 0 the pager is already on page 0, so nothing changes; with 1 the
        // mediator would select tab 1 and onTabSelected would run.
        binding.viewPager.setCurrentItem(DEFAULT_TAB_INDEX)


    }


    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {


        override fun onTabSelected(tab: TabLayout.Tab) {
            val position = tab.position
            tab.updateTabStyle(true)
            LOG.d("onTabSelected $position")

            // tabShownFlags defaults to true, so the first visit to each tab shows interstitial 10.
            // The flag is cleared only when the ad has finished; otherwise the next visit shows it again.
            tabSwitchAdViewModel.currentTab = position
            if (tabSwitchAdViewModel.tabShownFlags.get(position, true)) {
                AdLoaders.startInterstitialAd(10, this@MainActivity, null, {
                    tabSwitchAdViewModel.tabShownFlags.put(position, false)
                })
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.updateTabStyle(false)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * KoinComponent lookups resolve against the globally started Koin instance;
     * GlobalContext.get() throws if Koin has not been started.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun showPrivacyDialog(chain: PrivacyDialogBlockChain, canCancel: Boolean) {
        PrivacyDialog(this, false,
            {
                // Accepting continues the chain with WorkFlow.StartMainFlow; declining hands
                // control back through onDenied.
                chain.onAccepted(WorkFlow.StartMainFlow)
            },
            {
                chain.onDenied()
            }).dialog.show()
    }

    /**
     * After the privacy step: a new user (is_give 0) is offered the free repair card; anyone else
     * goes straight on. The guest login may still be running, so its token is awaited first.
     */
    override fun showVipDialog(chain: VipDialogBlockChain) {
        lifecycleScope.launch {
            // The wait is capped at 10 000 ms; on timeout it yields null and the asset request
            // still runs, possibly without a token.
            withTimeoutOrNull(10_000) { userDataStore.tokenFlow().filterNotNull().first() }
            val asset = userViewModel.getAssetInfo()
            // A failed request or any is_give other than 0, e.g. 1, skips the dialog and calls
            // onDenied.
            if (asset is Result.Success && asset.data.is_give == 0) {
                BuyRepairDialog(BuyRepairCloseCallback(chain), BuyRepairNewRewardCallback(this@MainActivity, chain),
                    BuyRepairBoughtCallback(chain)).showDialog(supportFragmentManager)
            } else {
                chain.onDenied()
            }
        }
    }


 companion object {

        const val DEFAULT_TAB_INDEX = 0
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toMainTabSwitchEvent(event: MainTabSwitchEvent) {
        // The jump has no animation; ViewPager2 clamps the position to the adapter range, and the
        // mediator's tab selection triggers onTabSelected, including the interstitial check.
        binding.viewPager.setCurrentItem(event.position, false)
    }

    override fun isImmersiveEnabled(): Boolean {
        return true
    }
}
