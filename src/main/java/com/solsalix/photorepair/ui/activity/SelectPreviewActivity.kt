/*
 * Shows a preview of a local image file for one of four edit modes, chosen by the EDIT_TYPE extra.
 * initView sets the title, loads the file from IMG_PATH and closes the screen after a toast if the
 * file is missing or loading throws. The back and next buttons hand their clicks to
 * SelectPreviewClickListener. The system back action posts a SelectEvent before closing.
 */
package com.solsalix.photorepair.ui.activity

import coil.load
import com.solsalix.photorepair.databinding.ActivitySelectPreviewBinding
import com.solsalix.photorepair.event.SelectEvent
import com.solsalix.photorepair.extensions.toastFromActivity
import com.solsalix.photorepair.ui.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import java.io.File

class SelectPreviewActivity : BaseActivity(), KoinComponent {
    private lateinit var binding: ActivitySelectPreviewBinding
    var imagePath = ""

    var editType = 1

    companion object {
        const val NO_EDIT_TYPE = 0
    }

    override fun initData() {

    }

    override fun initView() {
        binding = ActivitySelectPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to 1; values other than 1, 2 or 3, such as NO_EDIT_TYPE 0,
        // all get the fourth title.
        editType = intent.getIntExtra("EDIT_TYPE", 1)
        binding.tvTittle.text = when(editType) {
            1 -> "手动美颜"
            2 -> "智能美颜"
            3 -> "百搭滤镜"
            else -> "照片上色"
        }
        try {
            imagePath = "${intent.getStringExtra("IMG_PATH")}"
            // Checking existence first means a moved or deleted file closes the screen rather than
            // showing an empty view.
            if (File(imagePath).exists()) {
                binding.ivContent.load("${intent.getStringExtra("IMG_PATH")}")
            } else {
                this.toastFromActivity("图片被移动或已删除") {
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            this.toastFromActivity("图片被移动或已删除") {
                finish()
            }
        }
    }

    override fun setListener() {
        binding.ivBack.setOnClickListener(SelectPreviewClickListener(this, SelectPreviewClickListener.BACK))
        binding.tvNext.setOnClickListener(SelectPreviewClickListener(this, 1))
    }

    override fun onBackPressed() {
        // Subscribers receive a fresh SelectEvent each time the user leaves by back.
        EventBus.getDefault().post(SelectEvent())
        finish()
    }

}
