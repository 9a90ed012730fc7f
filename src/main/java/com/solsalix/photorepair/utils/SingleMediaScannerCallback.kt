package com.solsalix.photorepair.utils

import android.net.Uri

// 扫描完成后不做处理
internal val SingleMediaScannerCallback = { uri: Uri? ->
}
