/*
 * Shows one stored picture full screen and lets the user delete or download it. initView reads the
 * picture id and address from the starting intent, loads the image and creates the download
 * dialog. setListener then wires the buttons, so it needs the binding that initView sets first.
 * Delete and download clicks go to AlbumPreviewClickListener. deleteTask and
 * albumPreviewDownloadTask do the work through AlbumViewModel and report back with toasts.
 */
package com.solsalix.photorepair.ui.activity

import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.gson.Gson
import com.solsalix.photorepair.databinding.ActivityAlbumPreviewBinding
import com.solsalix.photorepair.dialog.DownloadDialog
import com.solsalix.photorepair.extensions.imageDirectory
import com.solsalix.photorepair.extensions.scanFile
import com.solsalix.photorepair.extensions.toastFromActivity
import com.solsalix.photorepair.ui.base.BaseActivity
import com.solsalix.photorepair.ui.vm.AlbumViewModel
import com.solsalix.photorepair.utils.toast.showToast
import com.ralterix.android.repository.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import java.io.File

class AlbumPreviewActivity : BaseActivity(), KoinComponent {

    private lateinit var binding: ActivityAlbumPreviewBinding

    private val viewModel: AlbumViewModel by viewModel()
    override fun getKoin(): Koin = GlobalContext.get()

    private val gson: Gson by inject()

    /**
     * Created in initView; downloadTask dismisses it when the download ends, whether it succeeds
     * or fails.
     */
    lateinit var downloadDialog: DownloadDialog

    var pid: String = ""

    var url:String = ""

    companion object{
        private val DEFAULT_INDEX = 0
    }

    override fun initView() {
        binding = ActivityAlbumPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // getStringExtra gives null for a missing extra, and toString turns that into the text
            // "null" rather than throwing.
            pid = intent.getStringExtra("PID").toString()
                url = intent.getStringExtra("URL").toString()
                binding.ivContent.load(url)
        }catch (e:Exception){
            showToast("图片url异常")
            finish()
        }
        downloadDialog = DownloadDialog()
    }

    override fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.layoutDelete.setOnClickListener(AlbumPreviewClickListener(this, AlbumPreviewClickListener.DELETE))
        binding.layoutDownload.setOnClickListener(AlbumPreviewClickListener(this, 2))
    }

    /** Runs once the delete is confirmed in the DeleteDialog. */
    fun deleteTask() {
            // The lambda given to deletePic shows a toast and then closes this screen.
            viewModel.deletePic(pid) {
                toastFromActivity("删除成功") {
                    finish()
                }
            }
    }

    /** The download dialog is already showing when this runs. */
    fun albumPreviewDownloadTask(activity: AlbumPreviewActivity) = activity.downloadTask()

    private fun downloadTask(){
        lifecycleScope.launch {
            val downloadDir = imageDirectory
            val downloadFile = File(downloadDir)
            // mkdirs creates the folder and any missing parents; its false result when the folder
            // already exists is ignored.
            downloadFile.mkdirs()
            // Each download is named by the current millisecond count. For example, 123456789
            // gives <imageDirectory>/123456789.jpg, so saves made in different milliseconds get
            // different files.
            val downloadPath = downloadDir + File.separator + System.currentTimeMillis() + ".jpg"
            // collectLatest cancels handling of an earlier result when a newer one arrives.
            // Results other than Success and Error fall to the empty branch and leave the dialog
            // showing.
            viewModel.downloadPic(url,downloadPath).collectLatest{
                when(it){
                    is Result.Success<*> ->{
                        withContext(Dispatchers.Main){
                            downloadDialog.dismissAllowingStateLoss()
                            toastFromActivity("图片下载成功")
                        }
                        // Hands the saved path to scanFile only after a successful download, once
                        // the dialog is dismissed.
                        scanFile(this@AlbumPreviewActivity, downloadPath)
                    }
                     is Result.Error ->{
                         withContext(Dispatchers.Main){
                             downloadDialog.dismissAllowingStateLoss()
                             toastFromActivity("图片下载失败")
                         }
                    }
                    else ->{}
                }
            }
        }
    }

    /**
     * Left empty; all setup happens in initView and setListener.
     */
    override fun initData() {

    }
}
