/*
 * Holds a file-private lambda that takes no arguments and does nothing.
 */
package com.solsalix.photorepair.utils

private val AdaptedBitmapCompletion = {}
