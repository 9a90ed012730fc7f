/*
 * A file-private int handler whose invocation always throws NullPointerException.
 */
package com.ralterix.android.ad.workflow

private class VipDeniedWithAdHandler() : (Int) -> Unit {
    override fun invoke(code: Int) {
        throw NullPointerException()
    }

}
