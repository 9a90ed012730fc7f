/*
 * Binds the about-us screen's views to typed fields. inflate builds the view tree without a parent
 * and hands it to bind. bind looks up each required child by id in a fixed order and constructs
 * the binding only when all of them are present. The fields then stay fixed for the binding's
 * life.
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
 * 关于我们：对应 {@code activity_about_us.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityAboutUsBinding implements ViewBinding {

    /**
     * The same LinearLayout that bind received as its root, returned by getRoot.
     */
    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final TextView tvAppVersion;
    public final LinearLayout layoutPrivacy;
    public final TextView tvPrivacy;
    public final LinearLayout layoutService;
    public final TextView tvService;
    /**
     * A LinearLayout, so it can serve as the ViewGroup that ExtraInfoLayoutMediator fills.
     */
    public final LinearLayout extraInfoLayout;

    /**
     * Private, so bind is the only way to obtain a binding, and every field is non-null.
     */
    private ActivityAboutUsBinding(LinearLayout rootLayout, ImageView ivBack, TextView tvAppVersion, LinearLayout layoutPrivacy, TextView tvPrivacy, LinearLayout layoutService, TextView tvService, LinearLayout extraInfoLayout) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvAppVersion = tvAppVersion;
        this.layoutPrivacy = layoutPrivacy;
        this.tvPrivacy = tvPrivacy;
        this.layoutService = layoutService;
        this.tvService = tvService;
        this.extraInfoLayout = extraInfoLayout;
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
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_about_us, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Holds the id under test, so after a break it still names the child that was missing.
        int id;
        // Each break leaves this labeled block and skips the return, reaching the throw below.
        missingId: {
            id = R.id.iv_back;
            // Searches the root's descendants; the assignment's cast throws ClassCastException if
            // the view found is not an ImageView.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }
            id = R.id.layout_privacy;
            LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacy == null) {
                break missingId;
            }
            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }
            id = R.id.layout_service;
            LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
            if (layoutService == null) {
                break missingId;
            }
            id = R.id.tv_service;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }
            id = R.id.extra_info_layout;
            LinearLayout extraInfoLayout = ViewBindings.findChildViewById(rootView, id);
            // For example, with every other view present but extra_info_layout absent, id equals
            // R.id.extra_info_layout here and the message names it.
            if (extraInfoLayout == null) {
                break missingId;
            }
            return new ActivityAboutUsBinding((LinearLayout) rootView, ivBack, tvAppVersion, layoutPrivacy, tvPrivacy, layoutService, tvService, extraInfoLayout);
        }
        // getResourceName gives the full package:type/name form of the id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
