/*
 * Declares a private function object whose invoke always throws NullPointerException.
 */
package com.solsalix.photorepair.ui.tab1

private class SetListenerLambda : () -> Any {
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
