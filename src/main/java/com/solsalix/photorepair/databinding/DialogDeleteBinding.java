package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 删除确认弹窗：对应 {@code dialog_delete.xml}，根布局为 {@code LinearLayout}。
 */
public final class DialogDeleteBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;

    private DialogDeleteBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivDelete, @NonNull TextView btnLeft, @NonNull TextView btnRight) {
        this.rootLayout = rootLayout;
        this.ivDelete = ivDelete;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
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
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_delete, null, false));
    }

    /**
     * Binds a view inflated from dialog_delete. The first missing id aborts with a NullPointerException;
     * a root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static DialogDeleteBinding bind(@NonNull View rootView) {
        int id = R.id.iv_delete;
        ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivDelete == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_left;
        TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
        if (btnLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_right;
        TextView btnRight = ViewBindings.findChildViewById(rootView, id);
        if (btnRight == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new DialogDeleteBinding((LinearLayout) rootView, ivDelete, btnLeft, btnRight);
    }
}
