/*
 * Explains the repair feature and starts it by letting the user pick one photo. repairTask opens
 * the PictureSelector gallery in single-image mode. If the chosen item has a non-empty real path,
 * it launches RepairPreviewActivity with that path. A received RepairSelectEvent only sets
 * hasPendingSelection. The next onResume clears the flag and calls repairTask, so the picker
 * reopens once this screen is visible again. initView creates the binding that setListener reads.
 */
package com.solsalix.photorepair.ui.activity

import android.content.Intent
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.ad.core.AdLoaders
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.whcy.photorepair.R
import com.solsalix.photorepair.event.RepairSelectEvent
import com.solsalix.photorepair.ui.base.BaseActivity
import com.solsalix.photorepair.utils.createPictureSelectorStyle
import com.solsalix.photorepair.views.GlideEngine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class RepairExplainActivity : BaseActivity(), KoinComponent {

    companion object {
        /**
         * Position of the picked item in the result list. With single selection, that item is the
         * first one.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set on the main thread by the event handler and consumed only in onResume, which defers
     * reopening the picker until the activity is resumed.
     */
    private var hasPendingSelection = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRepairSelectEvent(event: RepairSelectEvent) {
        hasPendingSelection = true
    }

    override fun getKoin() = GlobalContext.get()

    override fun onResume() {
        super.onResume()
        if (hasPendingSelection) {
            // The flag is cleared before repairTask runs, so each event reopens the picker at most
            // once.
            hasPendingSelection = false
            repairTask()
        }
    }

    /**
     * Assigned in initView. setListener must run after it.
     */
    private lateinit var binding: com.solsalix.photorepair.databinding.ActivityRepairExplainBinding

    override fun initAd() {
        AdLoaders.startFeedAd(this, findViewById(R.id.fl_ad))
    }

    override fun initView() {
        // Light status-bar icons for this screen.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        binding = com.solsalix.photorepair.databinding.ActivityRepairExplainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setListener() {
        val listener = View.OnClickListener { view ->
            when (view.id) {
                R.id.iv_back -> {
                    finish()
                }

                R.id.tv_start_repair -> {
                    repairTask()
                }
            }
        }
        binding.ivBack.setOnClickListener(RepairExplainClickListener(this, RepairExplainClickListener.BACK))
        binding.tvStartRepair.setOnClickListener(RepairExplainClickListener(this, 1))
    }

    fun repairTask() {
        // Images only, with a camera entry and no preview step. The resulting list goes to
        // onResult.
        PictureSelector.create(this@RepairExplainActivity)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(true)
            .isPreviewImage(false)
            .setSelectorUIStyle(createPictureSelectorStyle())
            .setImageEngine(GlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: java.util.ArrayList<LocalMedia?>) {
                    val media = result[DEFAULT_INDEX]

                    // Throws if the selector returns a null entry.
                    val path = media!!.realPath

                    // A null or empty path leaves the user on this screen.
                    if (!path.isNullOrEmpty()) {
                        val intent = Intent(this@RepairExplainActivity, RepairPreviewActivity::class.java)
                        // The path is passed under "IMG_PATH", the key RepairPreviewActivity
                        // reads.
                        intent.putExtra("IMG_PATH", media.realPath)
                        startActivity(intent)
                    }

                }

                // A cancelled pick does nothing, so the user stays here.
                override fun onCancel() {
                }
            })
    }
}
