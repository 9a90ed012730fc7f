/*
 * Declares an empty internal class that holds no state or methods.
 */
package com.solsalix.photorepair.utils

internal class FileUtils {
}
