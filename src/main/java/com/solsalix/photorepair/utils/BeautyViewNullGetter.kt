/*
 * Holds a file-private lambda that takes nothing and always returns null.
 */
package com.solsalix.photorepair.utils

private val BeautyViewNullGetter = { null }
