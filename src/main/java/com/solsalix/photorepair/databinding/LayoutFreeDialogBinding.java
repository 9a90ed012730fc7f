/*
 * A ViewBinding with no fields or factory methods whose getRoot returns null, so it gives callers
 * no view.
 */
package com.solsalix.photorepair.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFreeDialogBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
