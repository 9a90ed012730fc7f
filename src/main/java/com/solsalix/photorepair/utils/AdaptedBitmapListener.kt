/*
 * Holds a file-private lambda that accepts a Bitmap and ignores it.
 */
package com.solsalix.photorepair.utils

import android.graphics.Bitmap

private val AdaptedBitmapListener: (Bitmap) -> Unit = {}
