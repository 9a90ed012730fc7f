/*
 * Adapts a Kotlin no-argument function into an Android dialog dismiss listener, so the stored
 * function runs each time the dialog reports it was dismissed.
 */
package com.solsalix.photorepair.extensions;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DismissCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // A null callback makes dismissal a no-op instead of throwing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
