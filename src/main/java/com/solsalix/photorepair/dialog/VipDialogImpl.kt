package com.solsalix.photorepair.dialog

import androidx.fragment.app.FragmentActivity
import com.solsalix.photorepair.databinding.LayoutFreeDialogBinding
import com.solsalix.photorepair.extensions.setDebouncedClickListener
import com.solsalix.photorepair.utils.FreeDialogCloseAction
import com.solsalix.photorepair.utils.FreeDialogNoOp
import com.solsalix.photorepair.utils.FreeDialogThrower

/**
 * Full-screen layout_free_dialog: the reward button hands taskComplete (dismiss) to onReward,
 * "give up" dismisses and runs onDenied, the close icon dismisses and runs onClose.
 */
class VipDialogImpl : VipDialog {
    override fun show(
        activity: FragmentActivity,
        onReward: (taskComplete: () -> Unit) -> Unit,
        onDenied: () -> Unit,
        onClose: () -> Unit,
    ) {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = FullScreenDialog(activity)
        val binding = LayoutFreeDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        binding.btnReward.setDebouncedClickListener {
            onReward(FreeDialogCloseAction(dialog, FreeDialogNoOp()))
        }
        binding.btnGiveUp.setDebouncedClickListener(onClick = FreeDialogThrower(dialog, onDenied))
        binding.ivClose.setDebouncedClickListener(onClick = FreeDialogThrower(dialog, onClose))
        dialog.show()
    }
}
