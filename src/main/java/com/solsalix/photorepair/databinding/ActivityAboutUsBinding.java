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
     * This is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvAppVersion;
    @NonNull
    public final LinearLayout layoutPrivacy;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final LinearLayout layoutService;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final LinearLayout extraInfoLayout;

    private ActivityAboutUsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivBack, @NonNull TextView tvAppVersion, @NonNull LinearLayout layoutPrivacy, @NonNull TextView tvPrivacy, @NonNull LinearLayout layoutService, @NonNull TextView tvService, @NonNull LinearLayout extraInfoLayout) {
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
     * Binds a view inflated from activity_about_us. The first missing id aborts with a NullPointerException;
     * a root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_app_version;
        TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
        if (tvAppVersion == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_privacy;
        LinearLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
        if (layoutPrivacy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_privacy;
        TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
        if (tvPrivacy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_service;
        LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
        if (layoutService == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_service;
        TextView tvService = ViewBindings.findChildViewById(rootView, id);
        if (tvService == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.extra_info_layout;
        LinearLayout extraInfoLayout = ViewBindings.findChildViewById(rootView, id);
        if (extraInfoLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ActivityAboutUsBinding((LinearLayout) rootView, ivBack, tvAppVersion, layoutPrivacy, tvPrivacy, layoutService, tvService, extraInfoLayout);
    }
}
