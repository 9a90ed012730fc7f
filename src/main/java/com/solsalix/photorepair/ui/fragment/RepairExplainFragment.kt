/*
 * Runs the repair-intro screen. Tapping start asks for storage permission, then camera permission,
 * and then opens a single-image picker. The picked image's path goes through RepairTask to
 * RepairPreviewActivity. The album button opens AlbumActivity, initAd puts a feed ad into flAd,
 * and each resume sets light status-bar text. initView and initAd both read mDataBinding, so they
 * depend on onCreateView having run first.
 */
package com.solsalix.photorepair.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.core.AdLoaders
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.solsalix.photorepair.databinding.FragmentRepairExplainBinding
import com.solsalix.photorepair.extensions.requestCameraPermission
import com.solsalix.photorepair.extensions.requestStoragePermission
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.ui.activity.AlbumActivity
import com.solsalix.photorepair.ui.activity.RepairPreviewActivity
import com.solsalix.photorepair.ui.base.BaseFragment
import com.solsalix.photorepair.utils.createPictureSelectorStyle
import com.solsalix.photorepair.views.GlideEngine
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class RepairExplainFragment : BaseFragment(), KoinComponent {

    companion object {
        const val requestCode = 0
        /**
         * The camera request is made only inside the storage callback, and the picker is built
         * only inside the camera callback, so the picker opens after both steps in that order.
         */
        private fun requestGalleryPermission(fragment: RepairExplainFragment) {
            fragment.run {
                requestStoragePermission {
                    requestCameraPermission {
                        // The picker allows a single image with no preview and shows a camera
                        // entry in the grid. Its result goes to a RepairTask that holds this
                        // fragment.
                        PictureSelector.create(requireActivity())
                            .openGallery(SelectMimeType.ofImage())
                            .isDisplayCamera(true)
                            .isPreviewImage(false)
                            .setSelectorUIStyle(createPictureSelectorStyle())
                            .setImageEngine(GlideEngine())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .forResult(RepairTask(this))
                    }
                }
            }
        }
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    // Opens the repair preview for the picked image
    class RepairTask(private val fragment: RepairExplainFragment) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // This relies on the list holding at least one item, the one image that single
            // selection delivers.
            val media = result[0]
            // A null or empty real path starts nothing, so the user stays on this screen.
            if (!media.realPath.isNullOrEmpty()) {
                val context = fragment.requireContext()
                val intent = Intent(context, RepairPreviewActivity::class.java)
                // The path is passed as the "IMG_PATH" string extra.
                intent.putExtra("IMG_PATH", media.realPath)
                context.startActivity(intent)
            }
        }

        /**
         * Cancelling the picker does nothing and leaves the screen as it was.
         */
        override fun onCancel() {
        }
    }

    /**
     * This is set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBinding: FragmentRepairExplainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = FragmentRepairExplainBinding.inflate(inflater, container, false)
        return mDataBinding.root
    }

    override fun initView() {
        mDataBinding.run {
            tvStartRepair.setOnClickListener {
                requestGalleryPermission(this@RepairExplainFragment)
            }

            btnAlbum.setDebouncedClickListener { startActivity(Intent(activity, AlbumActivity::class.java)) }
        }
    }

    override fun initData() {
    }

    override fun initAd() {
        requireActivity().also {
            // The feed ad is loaded with the host activity and placed inside the flAd container.
            AdLoaders.startFeedAd(it, mDataBinding.flAd)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the light (non-dark) status-bar text comes back after
        // another screen changes it.
        ImmersionBar.with(requireActivity()).apply {
            statusBarDarkFont(false)
            init()
        }
    }
}
