package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 保存成功提示：对应 {@code dialog_success.xml}，根布局为 {@code TextView}。
 */
public final class DialogSuccessBinding implements ViewBinding {

    public final TextView rootLayout;

    private DialogSuccessBinding(TextView rootLayout) {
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
    public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_success, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * TextView throws ClassCastException.
     */
    @NonNull
    public static DialogSuccessBinding bind(@NonNull View rootView) {
        return new DialogSuccessBinding((TextView) rootView);
    }
}
