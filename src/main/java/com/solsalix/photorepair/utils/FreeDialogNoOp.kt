/*
 * A no-argument function object that does nothing when invoked, usable wherever a callback is
 * required.
 */
package com.solsalix.photorepair.utils

class FreeDialogNoOp : () -> Unit {
    override fun invoke() {}
}
