/*
 * Gives typed access to activity_select_preview's back icon, tvTittle, content image and next text
 * view: inflate builds the tree, and bind resolves iv_back, tv_tittle, iv_content and tv_next in
 * that order, stopping at the first absent one. The binding holds only these views and the root,
 * all final.
 */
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
 * 选图预览：对应 {@code activity_select_preview.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivitySelectPreviewBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final TextView tvTittle;
    public final ImageView ivContent;
    public final TextView tvNext;

    /**
     * Private; argument order follows the lookup order in bind, its only caller.
     */
    private ActivitySelectPreviewBinding(LinearLayout rootLayout, ImageView ivBack, TextView tvTittle, ImageView ivContent, TextView tvNext) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvTittle = tvTittle;
        this.ivContent = ivContent;
        this.tvNext = tvNext;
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
    public static ActivitySelectPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_select_preview, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivitySelectPreviewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the throw reports that id; on
        // success it goes unused.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            // Checked second, so with tv_tittle absent the message names it even if iv_content and
            // tv_next are absent too.
            id = R.id.tv_tittle;
            TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }
            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }
            // All four children exist at this point; only the root cast can still fail, with
            // ClassCastException.
            return new ActivitySelectPreviewBinding((LinearLayout) rootView, ivBack, tvTittle, ivContent, tvNext);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
