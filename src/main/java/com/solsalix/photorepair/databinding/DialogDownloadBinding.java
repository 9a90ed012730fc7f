/*
 * Binds dialog_download in one step. The static inflate loads the layout detached, requires the
 * child iv_rot, and wraps it with the root cast to ConstraintLayout. There is no bind method, and
 * the constructor is public, so a holder can also be built from views found elsewhere.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 下载弹窗：根布局为 {@code ConstraintLayout}。
 */
public final class DialogDownloadBinding implements ViewBinding {

    /**
     * Inflates dialog_download with no parent; the caller attaches the returned root.
     */
    @NonNull
    public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_download, null, false);
        // A missing iv_rot throws before the ConstraintLayout cast, so that error is reported
        // first.
        int id = R.id.iv_rot;
        ImageView ivRot = ViewBindings.findChildViewById(root, id);
        if (ivRot == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new DialogDownloadBinding((ConstraintLayout) root, ivRot);
    }

    public final ConstraintLayout rootLayout;
    public final ImageView ivRot;

    /**
     * Stores both views as given; nothing here checks that ivRot lies inside rootLayout.
     */
    public DialogDownloadBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivRot) {
        this.rootLayout = rootLayout;
        this.ivRot = ivRot;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
