package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 提示弹窗：对应 {@code dialog_toast.xml}，根布局为 {@code TextView}。
 */
public final class DialogToastBinding implements ViewBinding {

    public final TextView rootLayout;

    private DialogToastBinding(TextView rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The parent is null and attachToRoot is false, so the caller attaches the returned root.
     */
    @NonNull
    public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_toast, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * TextView throws ClassCastException.
     */
    @NonNull
    public static DialogToastBinding bind(@NonNull View rootView) {
        return new DialogToastBinding((TextView) rootView);
    }
}
