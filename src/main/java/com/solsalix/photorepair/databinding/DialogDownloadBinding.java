package com.solsalix.photorepair.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 下载弹窗：根布局为 {@code ConstraintLayout}。
 */
public final class DialogDownloadBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns, so it is the content view to attach when showing
     * the dialog.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;

    /**
     * Both views must be non-null and are stored as given.
     */
    public DialogDownloadBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
