/*
 * Gives typed access to activity_repair_preview's back icon, content image and next text view:
 * inflate builds the tree with no parent, and bind resolves iv_back, iv_content and tv_next in
 * order, returning a binding only when all three exist. Every field is final, fixed at
 * construction.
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
 * 待修复照片预览：对应 {@code activity_repair_preview.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityRepairPreviewBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final ImageView ivContent;
    public final TextView tvNext;

    /**
     * Private; bind passes the root itself plus the three children in lookup order, all non-null.
     */
    private ActivityRepairPreviewBinding(LinearLayout rootLayout, ImageView ivBack, ImageView ivContent, TextView tvNext) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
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
    public static ActivityRepairPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes from XML are not turned into layout
        // parameters, so the container it is later added to decides them.
        return bind(inflater.inflate(R.layout.activity_repair_preview, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityRepairPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_content;
            // Reached only when iv_back was found; a view under iv_content that is not an
            // ImageView throws ClassCastException at this assignment.
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }
            return new ActivityRepairPreviewBinding((LinearLayout) rootView, ivBack, ivContent, tvNext);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
