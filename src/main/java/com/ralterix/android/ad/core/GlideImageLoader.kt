/*
 * Implements AdImageLoader with Glide. loadAdBitmap suspends until a bitmap load of the URL
 * finishes, and displayBitmap puts an already loaded bitmap into an ImageView, fit-centred and
 * without animation.
 */
package com.ralterix.android.ad.core

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlin.coroutines.suspendCoroutine

class GlideImageLoader : AdImageLoader {
    override suspend fun loadAdBitmap(activity: Activity, url: String?): Bitmap? {
        // A null or empty URL returns null without starting a request.
        if (url.isNullOrEmpty()) return null
        // AdBitmapTarget resumes the coroutine once, with null when the load fails or is cleared.
        return suspendCoroutine { continuation ->
            Glide.with(activity).asBitmap().load(url).into(AdBitmapTarget(continuation))
        }
    }

    override fun displayBitmap(bitmap: Bitmap?, view: ImageView, isGif: Boolean) {
        if (bitmap == null) return

        if (isGif) {
            // Already decoded to a still bitmap, so it is shown as one (a Bitmap cannot load as a gif).
            Glide.with(view)
                .asBitmap()
                .load(bitmap)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .dontAnimate()
                .fitCenter()
                .into(view)
        } else {
            // The non-gif path loads the bitmap as a drawable, and both branches share the same
            // cache, scaling and animation options.
            Glide.with(view)
                .asDrawable()
                .load(bitmap)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .dontAnimate()
                .fitCenter()
                .into(view)
        }
    }

}
