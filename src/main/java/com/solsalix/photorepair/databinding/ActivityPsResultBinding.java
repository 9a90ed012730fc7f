/*
 * Gives typed access to activity_ps_result's back icon, content image and layout_back text view:
 * inflate builds the tree, and bind finds iv_back, iv_content and layout_back in that order,
 * returning a binding or throwing at the first absent one.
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
 * 美化结果：对应 {@code activity_ps_result.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityPsResultBinding implements ViewBinding {

    /**
     * Same object getRoot returns, kept as LinearLayout so callers can use that type without a
     * cast.
     */
    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final ImageView ivContent;
    /**
     * bind requires the view under layout_back to be a TextView; a view of any other class makes
     * the assignment throw ClassCastException.
     */
    public final TextView layoutBack;

    private ActivityPsResultBinding(LinearLayout rootLayout, ImageView ivBack, ImageView ivContent, TextView layoutBack) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivContent = ivContent;
        this.layoutBack = layoutBack;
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
    public static ActivityPsResultBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_ps_result, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityPsResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids iv_back and iv_content also appear in other bindings; that is harmless
            // because the search is confined to the subtree under this root.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }
            id = R.id.layout_back;
            TextView layoutBack = ViewBindings.findChildViewById(rootView, id);
            if (layoutBack == null) {
                break missingId;
            }
            return new ActivityPsResultBinding((LinearLayout) rootView, ivBack, ivContent, layoutBack);
        }
        // Runs only after a break, with id set to the lookup that failed, for example iv_content
        // when iv_back was found but iv_content was not.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
