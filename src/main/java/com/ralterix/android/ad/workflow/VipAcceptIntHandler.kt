/*
 * Forwards each int code it receives unchanged to the wrapped callback.
 */
package com.ralterix.android.ad.workflow

internal class VipAcceptIntHandler(private val callback: (Int) -> Unit) : (Int) -> Unit {
    override fun invoke(code: Int) {
        callback(code)
    }

}
