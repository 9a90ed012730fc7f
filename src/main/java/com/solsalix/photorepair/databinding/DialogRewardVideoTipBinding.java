package com.solsalix.photorepair.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 激励视频提示弹窗：根布局为 {@code FrameLayout}。
 */
public final class DialogRewardVideoTipBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns, so it is the view to set as the dialog's content.
     */
    public final FrameLayout rootLayout;

    /**
     * Both views must be non-null.
     */
    public DialogRewardVideoTipBinding(@NonNull FrameLayout rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
    public final TextView textView;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
