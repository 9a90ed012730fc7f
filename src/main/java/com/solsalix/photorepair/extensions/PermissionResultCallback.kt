/*
 * Closes the tip dialog on any result, then runs the granted action only if all permissions were
 * granted.
 */
package com.solsalix.photorepair.extensions

import android.app.Dialog
import com.permissionx.guolindev.callback.RequestCallback

class PermissionResultCallback(
    private val dialog: Dialog,
    private val onPermissionGranted: () -> Unit,
    private val type: Int
) : RequestCallback {

    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        dialog.dismiss()
        // Partial grants do nothing further.
        if (allGranted) {
            onPermissionGranted()
        }
    }
}
