/*
 * A no-argument action whose invocation always throws NullPointerException.
 */
package com.ralterix.android.ad.workflow

internal class MainFlowStubAction() : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }

}
