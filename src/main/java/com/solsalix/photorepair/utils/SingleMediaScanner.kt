/*
 * Scans a single file once. Construction connects to the scanner service, the connected callback
 * scans the file's absolute path, and completion reports the resulting URI.
 */
package com.solsalix.photorepair.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import java.io.File

class SingleMediaScanner(
    context: Context,
    private val file: File,private val onScanCompleted: (Uri?) -> Unit
) : MediaScannerConnection.MediaScannerConnectionClient {

    private val connection = MediaScannerConnection(context, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        Log.d("SingleMediaScanner", "onMediaScannerConnected start to scan $file")
        connection.scanFile(file.absolutePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        // Disconnecting first releases the connection even if the callback throws; the URI is null
        // when the scan fails.
        connection.disconnect()
        onScanCompleted.invoke(uri)
    }
}
