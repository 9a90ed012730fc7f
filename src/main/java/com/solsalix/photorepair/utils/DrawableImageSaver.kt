/*
 * Writes a bundled QR code image as a full-quality JPEG into the shared Pictures collection and
 * reports the result by toast. On Android 10 and later it inserts a MediaStore row marked pending,
 * streams the bitmap into it, then clears the pending flag so the image becomes visible. Otherwise
 * it writes a file into the public Pictures directory after a storage permission request, then
 * starts a media scan so the gallery indexes the file.
 */
package com.solsalix.photorepair.utils

import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.whcy.photorepair.R
import com.solsalix.photorepair.dialog.PermissionTipDialog
import com.solsalix.photorepair.utils.toast.showToast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DrawableImageSaver(private val context: FragmentActivity) {
    fun saveQrCodeToGallery() {

        // Decoded once up front, so both branches compress this same bitmap.
        val bitmap =
            BitmapFactory.decodeResource(
                context.resources,
                R.drawable.image_customer_qrcode
            )!!

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                // The millisecond timestamp gives each save a distinct display name.
                put(
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    "Image_${System.currentTimeMillis()}.jpg"
                )
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // A pending entry stays hidden from other apps until the write finishes.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val contentResolver = context.contentResolver
            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

            // If the insert returns null, nothing is written and no toast appears.
            uri?.let {
                try {
                    contentResolver.openOutputStream(it).use { outputStream ->
                        if (outputStream != null) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        }
                    }

                    // Clearing and reusing values means the update sends only the pending flag.
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(it, values, null, null)

                    showToast("图片已保存")
                } catch (e: IOException) {
                    e.printStackTrace()
                    showToast("图片保存失败")
                }
            }
        } else {
            // Kept as a lambda so it can run right away or later from the permission callback.
            val saveToExternalStorage = {
                val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val file = File(directory, "Image_${System.currentTimeMillis()}.jpg")

                try {
                    FileOutputStream(file).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        // The scan registers the new file with the media store, and its completion
                        // callback ignores the result.
                        SingleMediaScanner(context, file, SingleMediaScannerCallback)
                       showToast("图片已保存")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                   showToast("图片保存失败")
                }
            }

            // 检查存储权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // The explanation dialog stays visible while the permission prompt runs and is
                // dismissed in the result callback.
                val dialog = PermissionTipDialog.createPermissionTipDialog(
                    context,
                    "存储权限使用说明：",
                    "为您提供客服功能服务"
                )
                dialog.show()
                // 调用存储写入权限请求
                PermissionX.init(context)
                    .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .onForwardToSettings { scope, deniedList ->
                        // 权限被永久拒绝时不跳转设置页
                    }
                    .request { allGranted, grantedList, deniedList ->
                        dialog.dismiss()
                        // If any permission is denied, the image is not saved and no toast is
                        // shown.
                        if (allGranted) {
                            saveToExternalStorage()
                        }
                    }
            } else {
                // Android 10 及以上版本直接保存
                saveToExternalStorage()
            }
        }
    }
}
