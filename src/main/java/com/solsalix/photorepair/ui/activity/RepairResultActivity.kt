/*
 * Shows a repaired image loaded from the IMG_URL extra and lets the user save a copy to the
 * device. initView must run before setListener or any download, because it assigns binding,
 * imageUrl and downloadDialog, and the lateinit fields throw if read earlier. A download click
 * goes through RepairResultClickListener to repairResultDownloadTask, which runs downloadTask;
 * that collects the view model's download results and closes the dialog on success or error. The
 * system back action opens MainActivity instead of returning to the previous screen.
 */
package com.solsalix.photorepair.ui.activity

import android.content.Intent
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.ralterix.android.repository.network.Result
import com.solsalix.photorepair.databinding.ActivityRepairResultBinding
import com.solsalix.photorepair.dialog.DownloadDialog
import com.solsalix.photorepair.extensions.imageDirectory
import com.solsalix.photorepair.extensions.scanFile
import com.solsalix.photorepair.extensions.toastFromActivity
import com.solsalix.photorepair.ui.base.BaseActivity
import com.solsalix.photorepair.ui.main.MainActivity
import com.solsalix.photorepair.ui.vm.AlbumViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import java.io.File

class RepairResultActivity: BaseActivity(), KoinComponent {
    private val viewModel by viewModel<AlbumViewModel>()
    lateinit var downloadDialog: DownloadDialog
    private lateinit var binding: ActivityRepairResultBinding

    companion object{
        const val INITIAL_STATE = 0
    }
    private var imageUrl = ""

    override fun initData() {

    }

    override fun initView() {
        binding = ActivityRepairResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // The string template turns a missing extra into the text "null", so imageUrl is never
            // null.
            imageUrl = "${intent.getStringExtra("IMG_URL")}"
            binding.ivContent.load("${intent.getStringExtra("IMG_URL")}")
        } catch (e: Exception) {
            e.printStackTrace()
            this.toastFromActivity("图片被移动或已删除"){
                finish()
            }
        }
        // Created outside the try so the dialog exists even when the image fails to load.
        downloadDialog = DownloadDialog()
    }

    override fun setListener() {
        binding.ivBack.setOnClickListener(RepairResultClickListener(this, RepairResultClickListener.BACK))
        binding.layoutBack.setOnClickListener(RepairResultClickListener(this, RepairResultClickListener.BACK))
        binding.layoutDownload.setOnClickListener(RepairResultClickListener(this, 2))
    }

    /** The download dialog is already showing when this runs. */
    fun repairResultDownloadTask(activity: RepairResultActivity) = activity.downloadTask()

    // Saves the image into the image directory, then reports the result on the main thread
    private fun downloadTask() {
        // lifecycleScope cancels this download when the activity is destroyed.
        lifecycleScope.launch {
            var path = ""
            var  dir = imageDirectory

            val file = File(dir)
            file.mkdirs()
            // The current millisecond time names the file, e.g. 1700000000000 gives
            // "1700000000000.jpg" under dir.
            val fileName = "" + System.currentTimeMillis() + ".jpg"
            path = dir + File.separator + fileName

            // collectLatest cancels the handling of an earlier result if a newer one arrives
            // first.
            viewModel.downloadPic(imageUrl, path).collectLatest {
                when (it) {
                    is Result.Success -> {
                        withContext(Dispatchers.Main) {
                            downloadDialog.dismissAllowingStateLoss()
                            toastFromActivity("图片下载成功")
                        }
                        // Passes the saved file's path to scanFile only after a successful
                        // download.
                        scanFile(this@RepairResultActivity, path)
                    }
                    is Result.Error -> {
                        withContext(Dispatchers.Main) {
                            downloadDialog.dismissAllowingStateLoss()
                            toastFromActivity("图片下载失败")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onBackPressed() {
        startActivity(Intent(this,MainActivity::class.java))
        finish()
    }

}
