/*
 * Bridges a Glide bitmap request to a suspended coroutine: a loaded bitmap resumes it with the
 * image, and a failed or cleared load resumes it with null.
 */
package com.ralterix.android.ad.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdBitmapTarget(private val continuation: Continuation<Bitmap?>) : CustomTarget<Bitmap?>() {
    // Glide may clear the target after a result was delivered; the continuation may only resume once
    private var resumed = false

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        resumeOnce(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        resumeOnce(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Clearing before any result counts as no image, so the waiting caller is not left
        // suspended.
        resumeOnce(null)
    }

    private fun resumeOnce(bitmap: Bitmap?) {
        if (resumed) return
        resumed = true
        continuation.resume(bitmap)
    }

}
