/*
 * Builds a fixed image folder path under external-storage DCIM and offers a helper handing one
 * file path to SingleMediaScanner.
 */
package com.solsalix.photorepair.extensions

import android.content.Context
import android.os.Environment
import com.solsalix.photorepair.utils.SingleMediaScanner
import java.io.File

/**
 * 图片文件根目录
 */
val imageDirectory: String = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + "/whcyphotorepair" + "/images"

/**
 * 扫描刷新文件
 *
 * @param path 文件路径
 */
fun scanFile(context: Context, path: String) {
    // The scanner instance isn't kept, and its callback does nothing.
    SingleMediaScanner(context, File(path)) {}
}
