/*
 * When invoked with no arguments, reports code 200 to the wrapped callback.
 */
package com.ralterix.android.ad.workflow

internal class VipAcceptAction(val callback: (Int) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(200)
    }

}
