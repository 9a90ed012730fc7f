/*
 * Shows a repaired image along with a brief success popup. initView creates the view binding and
 * reads the image path from the launching intent's "IMG_PATH" extra. Coil then loads that path
 * asynchronously into ivContent, and a dialog that cannot be cancelled closes itself after one
 * second. setListener reads the binding, so it relies on initView having run first.
 */
package com.solsalix.photorepair.ui.activity

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.whcy.photorepair.R
import com.solsalix.photorepair.databinding.ActivityPsResultBinding
import com.solsalix.photorepair.ui.base.BaseActivity
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class PsResultActivity : BaseActivity(), KoinComponent {
    companion object

    /**
     * Assigned in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPsResultBinding

    override fun getKoin() = GlobalContext.get()


    override fun initAd() {
    }

    override fun initView() {
        binding = ActivityPsResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val imageView = binding.ivContent
        // If the extra is missing, toString on the null value gives the text "null", and that text
        // is handed to Coil as the image data.
        val imageData = intent.getStringExtra("IMG_PATH").toString()
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageData)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)

        val dialog = Dialog(this, R.style.NormalDialogStyle)
        val containerView = LayoutInflater.from(this).inflate(R.layout.dialog_success, null)
        dialog.setContentView(containerView)

        // The dialog cannot be dismissed by the user, so this 1000 ms delayed dismissal is the
        // only thing that closes it.
        containerView.postDelayed({ dialog.dismiss() }, 1000)

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Showing a dialog on an activity that is already finishing can fail, so the dialog is
        // skipped in that case.
        if (!this.isFinishing) {
            dialog.show()
        }
    }


    override fun setListener() {
        val backListener = View.OnClickListener { view ->
            when (view.id) {
                R.id.iv_back -> {
                    finish()
                }

                R.id.layout_back -> {
                    finish()
                }
            }
        }
        binding.ivBack.setOnClickListener(PsResultClickListener(this, PsResultClickListener.BACK))
        binding.layoutBack.setOnClickListener(PsResultClickListener(this, 1))
    }


}
