/*
 * Holds a file-private map from any key to any value, built lazily on first access.
 */
package com.qmuiteam.qmui.arch.scheme

import android.util.ArrayMap

private val factories by lazy { ArrayMap<Any, Any>() }
