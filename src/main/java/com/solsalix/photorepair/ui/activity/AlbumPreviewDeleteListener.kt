/*
 * Wraps the activity's deleteTask call as a () -> Unit callback.
 */
package com.solsalix.photorepair.ui.activity

/**
 * The DeleteDialog's confirm action: deletes the previewed picture.
 */
class AlbumPreviewDeleteListener(val activity: AlbumPreviewActivity) : () -> Unit {
    override fun invoke() {
        activity.deleteTask()
    }
}
