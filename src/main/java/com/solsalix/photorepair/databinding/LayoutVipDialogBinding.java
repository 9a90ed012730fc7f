package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 会员弹窗：对应 {@code layout_vip_dialog.xml}，根布局为 {@code LinearLayout}。
 */
public final class LayoutVipDialogBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    private LayoutVipDialogBinding(LinearLayout rootLayout) {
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
    public static LayoutVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_vip_dialog, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static LayoutVipDialogBinding bind(@NonNull View rootView) {
        return new LayoutVipDialogBinding((LinearLayout) rootView);
    }
}
