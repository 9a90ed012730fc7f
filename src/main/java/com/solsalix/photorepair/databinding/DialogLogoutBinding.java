package com.solsalix.photorepair.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 退出登录弹窗：根布局为 {@code FrameLayout}。
 */
public final class DialogLogoutBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns, so it is the view to set as the dialog's content.
     */
    public final FrameLayout rootLayout;

    /**
     * Only the root and shapeText are kept as fields.
     */
    public DialogLogoutBinding(@NonNull FrameLayout rootLayout, @NonNull ShapeTextView shapeText, @NonNull ShapeTextView btnConfirm) {
        this.rootLayout = rootLayout;
        this.shapeText = shapeText;
    }
    public final ShapeTextView shapeText;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
