/*
 * Shows an image whose file path comes in through the intent, lets the user start a repair on it,
 * and opens a result screen with the repaired image's path when the repair succeeds. initView
 * reads the path into imagePath, previews it or toasts and finishes if the file is gone, and
 * creates repairingDialog, which checkUserState and finishProgress later rely on. checkUserState
 * needs userState to be at least 1 before it shows the dialog and runs repairTask. On success,
 * finishProgress refreshes the asset info, closes the dialog and hands the new path to
 * RepairResultActivity.
 */
package com.solsalix.photorepair.ui.activity

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.solsalix.photorepair.databinding.ActivityRepairPreviewBinding
import com.solsalix.photorepair.dialog.RepairingDialog
import com.solsalix.photorepair.event.RepairSelectEvent
import com.solsalix.photorepair.extensions.toastFromActivity
import com.solsalix.photorepair.ui.base.BaseActivity
import com.solsalix.photorepair.ui.vip.VipActivity
import com.solsalix.photorepair.ui.vm.AlbumViewModel
import com.solsalix.photorepair.ui.vm.LoginViewModel
import com.solsalix.photorepair.ui.vm.UserViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class RepairPreviewActivity : BaseActivity(), KoinComponent {

    lateinit var binding: ActivityRepairPreviewBinding

    private val loginViewModel : LoginViewModel by viewModels()
    val userViewModel : UserViewModel by viewModels()
    private val albumViewModel : AlbumViewModel by viewModel()

    //图片路径
    var imagePath: String = ""

    lateinit var repairingDialog : RepairingDialog

    /**
     * Returns the global Koin container so this component's lookups resolve against the app-wide
     * context.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Posts RepairSelectEvent before finishing so EventBus subscribers hear about a system back
     * press.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(RepairSelectEvent())
        finish()
    }

    override fun initData() {
        lifecycleScope.launch {
            // Both collectors restart each time the activity reaches STARTED and are cancelled
            // when it stops; the collected values are ignored here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    loginViewModel.userState.collectLatest {

                    }
                }
                launch {
                    userViewModel.userState.collectLatest {

                    }
                }
            }
        }
    }

    override fun initView() {

        binding = ActivityRepairPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // toString on a null extra gives the text "null", so a missing extra becomes a path
            // that does not exist and takes the toast-and-finish branch.
            imagePath = intent.getStringExtra("IMG_PATH").toString()
            if (File(imagePath).exists()) {
                //加载
                binding.ivContent.load(intent.getStringExtra("IMG_PATH").toString())
            } else {
                //显示失败结果
                toastFromActivity("图片被移动或已删除", onDismiss = { finish() })
            }
        }catch (e:Exception) {
            e.printStackTrace()

            toastFromActivity("图片被移动或已删除", onDismiss = { finish() })
        }

        // This runs after the try block, so the dialog exists even when the image check failed.
        repairingDialog = RepairingDialog()
    }

    override fun setListener() {
        //点击返回
        binding.ivBack.setOnClickListener(RepairPreviewClickListener(this, RepairPreviewClickListener.BACK))

        //点击开始修复: size, format, resolution and login checks, then UseRepairDialog
        binding.tvNext.setOnClickListener(RepairPreviewClickListener(this, 1))
    }

    /**
     * Example: a userState of 0 shows the shortage toast and opens VipActivity when it is
     * dismissed, while 1 or more shows the progress dialog and starts repairTask.
     */
    fun checkUserState() {
        //检查用户的修复功能权限，保证用户可以进行修复功能
        if (userViewModel.userState.value >= 1) {
            //显示修复进度框
            repairingDialog.showDialog(supportFragmentManager)

            repairTask()
        } else {
            //修复数量不足
            toastFromActivity("修复卡数量不足",
                 onDismiss = { startActivity(Intent(this, VipActivity::class.java)) }
            )
        }
    }

    private fun repairTask() {
        //修复图片并获取最终的修复效果图
        albumViewModel.repairPic(
            path = imagePath,
            onSuccess = { path ->
                //修复成功获取到图片路径
                finishProgress(path)
            },
            onError = {
                //修复失败关闭dialog
                lifecycleScope.launch(Dispatchers.Main) {
                    // Dismissal is sent to the main dispatcher because fragment transactions must
                    // run there, and allowing state loss keeps it from throwing after the state is
                    // saved.
                    repairingDialog.dismissAllowingStateLoss()
                }
            }
        )
    }

    private fun finishProgress(path: String) {
        // The asset refresh finishes before the dialog closes or navigation starts.
        lifecycleScope.launch(Dispatchers.IO) {
            //更新用户修复功能权限
            userViewModel.getAssetInfo()

            //更新完成后关闭进度框
            withContext(Dispatchers.Main) {
                // Skips the UI work when the dialog is no longer attached to the fragment manager.
                if (repairingDialog.isAdded) {
                    repairingDialog.apply {
                        //消除过渡动画
                        progressAnimator.removeAllUpdateListeners()
                        // Listeners are removed first so animation updates cannot change the
                        // progress text after it is forced to 100%.
                        progressAnimator.cancel()
                        //显示进度
                        binding.tvProgress.text = "100%"
                        dismissAllowingStateLoss()
                    }
                }
            }

            //延时后界面跳转
            delay(200)
            val intent = Intent(this@RepairPreviewActivity, RepairResultActivity::class.java).apply {
                // RepairResultActivity receives the repaired image path under IMG_URL.
                putExtra("IMG_URL", path)
            }
            // Finishing right after the launch takes the preview off the back stack.
            startActivity(intent)
            //关闭自己
            finish()
        }
    }

}
