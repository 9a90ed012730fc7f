/*
 * Routes each ValueAnimator frame, chosen by `kind`, to a rounded-corner layout's radius, a
 * drawer's scrim-close listener, or a dialog's progress label. The target is stored as Any and
 * cast on every frame. A target of the wrong type throws ClassCastException on the first update,
 * not at construction.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator

import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.solsalix.photorepair.dialog.RepairingDialog

/**
 * Kinds 0 and 1 delegate to helpers. Any other kind expects a RepairingDialog target.
 */
class AnimatorUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            // The animator must produce Float values here, and each one becomes the corner radius
            // directly.
            0 -> {
                (target as ClippableRoundedCornerLayout).updateCornerRadius(valueAnimator.animatedValue as Float)
            }
            1 -> {
                // A new scrim listener is fetched from DrawerLayoutUtils on every frame and handed
                // this update.
                DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(target as DrawerLayout).onAnimationUpdate(valueAnimator)
            }
            else -> {
                val repairingDialog = target as RepairingDialog
                // The dialog's binding must be set before the animation runs.
                val binding = repairingDialog.binding
                // The animator must produce Int values: 42 shows "42%", and a float animator
                // throws here.
                val progress = valueAnimator.animatedValue as Int
                binding.tvProgress.text = (progress.toString()+"%")
            }
        }
    }
}
