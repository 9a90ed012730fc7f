/*
 * Declares an empty internal class with no members or behavior.
 */
package com.solsalix.photorepair.utils

internal class FastClickUtil {

}
