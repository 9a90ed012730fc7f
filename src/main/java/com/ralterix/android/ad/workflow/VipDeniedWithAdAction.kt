/*
 * A no-argument action whose invocation always throws NullPointerException.
 */
package com.ralterix.android.ad.workflow

internal class VipDeniedWithAdAction() : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }

}
