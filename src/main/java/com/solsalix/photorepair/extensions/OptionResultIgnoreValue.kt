/*
 * Function object that accepts any value, null included, and discards it.
 */
package com.solsalix.photorepair.extensions

internal class OptionResultIgnoreValue : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
