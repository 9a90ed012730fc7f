package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 调色弹窗：对应 {@code dialog_color_grading.xml}，根布局为 {@code LinearLayout}。
 */
public final class DialogColorGradingBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    private DialogColorGradingBinding(LinearLayout rootLayout) {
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
    public static DialogColorGradingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_color_grading, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static DialogColorGradingBinding bind(@NonNull View rootView) {
        return new DialogColorGradingBinding((LinearLayout) rootView);
    }
}
