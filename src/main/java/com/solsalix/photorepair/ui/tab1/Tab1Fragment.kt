/*
 * Home tab fragment that shows a looping three-image banner, a feed ad and five entry tiles that
 * start an edit flow. startPsTask chains a reward ad call, storage and then camera permission
 * requests, a single-image gallery picker, and finally opens SelectPreviewActivity with the edit
 * type and picked path. The fields editType and needsReload carry state between calls: a
 * SelectEvent sets the flag, and the next onResume clears it and reruns startPsTask with the last
 * stored type. initView, initAd and setListener read mDataBinding, so they must run after
 * onCreateView has inflated it.
 */
package com.solsalix.photorepair.ui.tab1

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.core.AdLoaders
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.FragmentTab1Binding
import com.solsalix.photorepair.event.SelectEvent
import com.solsalix.photorepair.extensions.requestCameraPermission
import com.solsalix.photorepair.extensions.requestStoragePermission
import com.solsalix.photorepair.ui.activity.SelectPreviewActivity
import com.solsalix.photorepair.ui.base.BaseFragment
import com.solsalix.photorepair.ui.vm.LoginViewModel
import com.solsalix.photorepair.utils.createPictureSelectorStyle
import com.solsalix.photorepair.views.GlideEngine
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class Tab1Fragment : BaseFragment(), KoinComponent {

    private lateinit var mBannerAdapter: BannerImageAdapter<Int>
    /**
     * Set only by onSelectEvent and cleared in onResume before use, so one event triggers at most
     * one restart per resume.
     */
    private var needsReload = false

    private val viewModel: LoginViewModel by activityViewModel()

    private lateinit var mDataBinding: FragmentTab1Binding


    /**
     * Starts at 1 and is overwritten only inside the innermost permission block of startPsTask, so
     * a reload reuses the last type that reached that point.
     */
    private var editType: Int = 1

    /**
     * Runs on the main thread and only raises the flag; the actual restart waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onSelectEvent(event: SelectEvent) { // 注意：方法名称可以自定定义
        needsReload = true
    }

    private val banners = ArrayList<Int>()
    override fun initData() {
        // Collection runs while the fragment is at least STARTED and is cancelled below that
        // state. The collector body is empty, so every emission is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            this@Tab1Fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.userState.collectLatest {
                    }
                }
            }
        }
    }

    override fun initView() {
        banners.add(R.drawable.ic_banner1)
        banners.add(R.drawable.ic_banner2)
        banners.add(R.drawable.ic_banner3)


        // Each item is a drawable id, set as the background of the holder's image view.
        mBannerAdapter = object : BannerImageAdapter<Int>(banners) {
            override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                holder.imageView.setBackgroundResource(data)
            }
        }

        val indicator = CircleIndicator(requireContext())
        mDataBinding.banner.setDatas(banners)
        // The lifecycle observer ties auto-play to this fragment; slides advance every 7000 ms.
        mDataBinding.banner.setAdapter(mBannerAdapter)
            .addBannerLifecycleObserver(this)
            .setLoopTime(7000)
            .isAutoLoop(true)
            .setIndicator(indicator)
    }


    override fun initAd() {
        // The container is made visible before it is handed to the feed ad loader.
        mDataBinding.flAd.visibility = View.VISIBLE
        AdLoaders.startFeedAd(requireActivity(), mDataBinding.flAd)
    }


    override fun isImmersiveEnabled() = true
    override fun setListener() {


        // Each tile gets this fragment and its own index, 0 through 4.
        mDataBinding.layoutRepair.setOnClickListener(TabClickListener(this@Tab1Fragment, 0))
        mDataBinding.layoutHandPs.setOnClickListener(TabClickListener(this@Tab1Fragment, 1))
        mDataBinding.layoutAutoPs.setOnClickListener(TabClickListener(this@Tab1Fragment, 2))
        mDataBinding.layoutHighEffect.setOnClickListener(TabClickListener(this@Tab1Fragment, 3))
        mDataBinding.layoutColor.setOnClickListener(TabClickListener(this@Tab1Fragment, 4))


    }

    fun startPsTask(editType: Int) {
        // The lambda passed here nests the storage request, then the camera request, then the
        // picker.
        AdLoaders.startRewardAd(10,requireActivity(),{
            requestStoragePermission {
                requestCameraPermission {
                    this@Tab1Fragment.editType = editType

                    // Single image mode, with the camera entry shown and preview turned off.
                    val selector = PictureSelector.create(this@Tab1Fragment)
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(true)
                        .isPreviewImage(false)
                        .setSelectorUIStyle(createPictureSelectorStyle())
                        .setImageEngine(GlideEngine())
                        .setSelectionMode(SelectModeConfig.SINGLE)

                    selector.forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Only the first result is used, and only when its realPath is
                            // non-null and non-empty; otherwise nothing opens.
                            if (result[0].realPath?.isNotEmpty() == true
                            ) {
                                val context = this@Tab1Fragment.requireContext()
                                val intent = Intent(context, SelectPreviewActivity::class.java)
                                // This reads the parameter, not the field, though both hold the
                                // same value at this point.
                                intent.putExtra("EDIT_TYPE", editType)
                                intent.putExtra("IMG_PATH", result[0].realPath)
                                context.startActivity(intent)
                            }
                        }

                        // On cancel the stored editType stays updated, so a later reload uses it.
                        override fun onCancel() {}
                    })
                }
            }
        },null)
    }


    companion object {
        const val DEFAULT_EDIT_TYPE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = FragmentTab1Binding.inflate(inflater, container, false);
        return mDataBinding.root
    }


    override fun getKoin(): Koin {
        // Dependencies resolve from the global Koin context.
        return GlobalContext.get()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        // For example, if a SelectEvent arrives while the screen is away, the next resume clears
        // the flag first and then reruns startPsTask with the stored type (say 3), going through
        // the ad, the permissions and the picker again.
        if(needsReload){
            needsReload = false
            startPsTask(editType)
        }
        // Dark status bar text is reapplied on every resume, after any restart has begun.
        ImmersionBar.with(requireActivity()).statusBarDarkFont(true).init()

    }
}
