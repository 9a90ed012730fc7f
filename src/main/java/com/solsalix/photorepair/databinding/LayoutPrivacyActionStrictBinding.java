package com.solsalix.photorepair.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 隐私协议操作区：根布局为 {@code LinearLayout}。
 */
public final class LayoutPrivacyActionStrictBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns. Callers read or set the check box state through
     * checkBox.
     */
    public final LinearLayout rootLayout;

    /**
     * Of these arguments, only the root and checkBox are stored.
     */
    public LayoutPrivacyActionStrictBinding(@NonNull LinearLayout rootLayout, @NonNull ShapeTextView btnConfirm, @NonNull TextView tvPrivacy, @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView btnPrivacy, @NonNull AppCompatTextView guide2Tv) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }
    public final AppCompatCheckBox checkBox;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
