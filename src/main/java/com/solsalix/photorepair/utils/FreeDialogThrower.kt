/*
 * A view click handler that throws a NullPointerException every time it is invoked, whatever view
 * is passed.
 */
package com.solsalix.photorepair.utils

import android.view.View

class FreeDialogThrower : (View) -> Unit {
    override fun invoke(view: View) {
        throw NullPointerException()
    }
}
