package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 我的：对应 {@code fragment_mine.xml}，根布局为 {@code ScrollView}。
 */
public final class FragmentMineBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final ScrollView rootLayout;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView layoutSetting;
    @NonNull
    public final TextView tvRepairCount;
    @NonNull
    public final TextView layoutVip;
    @NonNull
    public final FrameLayout flAd;
    @NonNull
    public final TextView layoutFeed;
    @NonNull
    public final TextView layoutAbout;
    @NonNull
    public final TextView layoutContact;
    @NonNull
    public final LinearLayout layoutPrivacy;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final LinearLayout layoutService;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final LinearLayout layoutUserInfo;
    @NonNull
    public final TextView tvUserInfo;
    @NonNull
    public final LinearLayout layoutThirdInfo;
    @NonNull
    public final TextView tvThirdInfo;

    private FragmentMineBinding(@NonNull ScrollView rootLayout, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull TextView layoutSetting, @NonNull TextView tvRepairCount, @NonNull TextView layoutVip, @NonNull FrameLayout flAd, @NonNull TextView layoutFeed, @NonNull TextView layoutAbout, @NonNull TextView layoutContact, @NonNull LinearLayout layoutPrivacy, @NonNull TextView tvPrivacy, @NonNull LinearLayout layoutService, @NonNull TextView tvService, @NonNull LinearLayout layoutUserInfo, @NonNull TextView tvUserInfo, @NonNull LinearLayout layoutThirdInfo, @NonNull TextView tvThirdInfo) {
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvTip = tvTip;
        this.layoutSetting = layoutSetting;
        this.tvRepairCount = tvRepairCount;
        this.layoutVip = layoutVip;
        this.flAd = flAd;
        this.layoutFeed = layoutFeed;
        this.layoutAbout = layoutAbout;
        this.layoutContact = layoutContact;
        this.layoutPrivacy = layoutPrivacy;
        this.tvPrivacy = tvPrivacy;
        this.layoutService = layoutService;
        this.tvService = tvService;
        this.layoutUserInfo = layoutUserInfo;
        this.tvUserInfo = tvUserInfo;
        this.layoutThirdInfo = layoutThirdInfo;
        this.tvThirdInfo = tvThirdInfo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view inflated from fragment_mine. The first missing id aborts with a NullPointerException;
     * a root that is not a ScrollView throws ClassCastException.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id = R.id.iv_avatar;
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_tip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_setting;
        TextView layoutSetting = ViewBindings.findChildViewById(rootView, id);
        if (layoutSetting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_repair_count;
        TextView tvRepairCount = ViewBindings.findChildViewById(rootView, id);
        if (tvRepairCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_vip;
        TextView layoutVip = ViewBindings.findChildViewById(rootView, id);
        if (layoutVip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.fl_ad;
        FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
        if (flAd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_feed;
        TextView layoutFeed = ViewBindings.findChildViewById(rootView, id);
        if (layoutFeed == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_about;
        TextView layoutAbout = ViewBindings.findChildViewById(rootView, id);
        if (layoutAbout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_contact;
        TextView layoutContact = ViewBindings.findChildViewById(rootView, id);
        if (layoutContact == null) {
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
        id = R.id.layout_user_info;
        LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
        if (layoutUserInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_user_info;
        TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvUserInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_third_info;
        LinearLayout layoutThirdInfo = ViewBindings.findChildViewById(rootView, id);
        if (layoutThirdInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_third_info;
        TextView tvThirdInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvThirdInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentMineBinding((ScrollView) rootView, ivAvatar, tvName, tvTip, layoutSetting, tvRepairCount, layoutVip, flAd, layoutFeed, layoutAbout, layoutContact, layoutPrivacy, tvPrivacy, layoutService, tvService, layoutUserInfo, tvUserInfo, layoutThirdInfo, tvThirdInfo);
    }
}
