/*
 * Holds four already-found views with no inflate or bind step, so no id lookup or absence check
 * happens here.
 */
package com.solsalix.photorepair.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * 账号设置页：对应 {@code activiy_user_setting.xml}，根布局为 {@code LinearLayout}。
 * UserSettingActivity looks the views up itself and builds this binding with the constructor.
 */
public final class ActiviyUserSettingBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ShapeTextView layoutLogout;
    @NonNull
    public final TextView layoutUnregister;

    public ActiviyUserSettingBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivBack,
            @NonNull ShapeTextView layoutLogout, @NonNull TextView layoutUnregister) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        // Typed as ShapeTextView, so the caller must pass that subclass, while layoutUnregister
        // accepts any TextView.
        this.layoutLogout = layoutLogout;
        this.layoutUnregister = layoutUnregister;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
