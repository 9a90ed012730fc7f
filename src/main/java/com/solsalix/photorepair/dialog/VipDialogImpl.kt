package com.solsalix.photorepair.dialog

import androidx.fragment.app.FragmentActivity
import com.solsalix.photorepair.databinding.LayoutFreeDialogBinding
import com.solsalix.photorepair.extensions.setDebouncedClickListener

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
        binding.btnReward.setDebouncedClickListener(onClick = VipDialogImplFirstClick(dialog, onReward))
        binding.btnGiveUp.setDebouncedClickListener(onClick = VipDialogImplSecondClick(dialog, onDenied))
        binding.ivClose.setDebouncedClickListener(onClick = VipDialogImplThirdClick(dialog, onClose))
        dialog.show()
    }
}
