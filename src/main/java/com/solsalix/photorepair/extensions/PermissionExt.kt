/*
 * Requests camera or storage permissions through PermissionX, showing an explanatory tip dialog
 * first. Each request passes a PermissionResultCallback that closes the dialog and runs the given
 * action only when every requested permission is granted. Which storage permissions are asked
 * depends on API level: READ_MEDIA_IMAGES from TIRAMISU on, and legacy read and write external
 * storage below it.
 */
package com.solsalix.photorepair.extensions

import android.os.Build
import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX
import com.solsalix.photorepair.dialog.PermissionTipDialog
import com.solsalix.photorepair.ui.base.BaseFragment

/**
 * Needs the fragment attached, since requireContext throws otherwise.
 */
fun BaseFragment.requestCameraPermission(onPermissionGranted: () -> Unit): Unit{
    val context = requireContext()
    val dialog = PermissionTipDialog.createPermissionTipDialog(context,
        "相机权限使用说明", "为保证能拍摄照片，正常使用一键修复老照片功能，请开启相机权限。")
    dialog.show()
    PermissionX.init(this)
        .permissions("android.permission.CAMERA")
        .onExplainRequestReason {  scope, deniedList ->
        }
        .request(PermissionResultCallback(dialog, onPermissionGranted, 0))
}

fun Fragment.requestStoragePermission(onPermissionGranted: () -> Unit): Unit{
    val activity = requireActivity()
    // Example: on API 33 this branch asks only READ_MEDIA_IMAGES; on API 32 the else branch asks
    // both legacy storage permissions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val dialog = PermissionTipDialog.createPermissionTipDialog(activity,
            "存储权限使用说明", "为保证能获取系统文件，正常使用一键修复老照片功能，请开启存储权限。")
        dialog.show()
        PermissionX.init(activity)
                .permissions("android.permission.READ_MEDIA_IMAGES")
                .onExplainRequestReason {  scope, deniedList ->
                }
                .request(PermissionResultCallback(dialog, onPermissionGranted, 1)) //回调一个boolean值，是否同意所有权限
    } else {
        val dialog = PermissionTipDialog.createPermissionTipDialog(activity,
            "存储权限使用说明", "为保证能获取系统文件，正常使用一键修复老照片功能，请开启存储权限。")
        dialog.show()
        PermissionX.init(activity)
            .permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            .onExplainRequestReason {  scope, deniedList ->
            }
            .request(PermissionResultCallback(dialog, onPermissionGranted, 2)) //回调一个boolean值，是否同意所有权限
    }
}
