/*
 * Turns the profile page layout, rooted in a ScrollView, into a holder of eighteen typed child
 * views. inflate creates the tree with LayoutParams from the given parent, attaches it itself when
 * asked, and then passes the same root to bind. bind requires every child id in a fixed order,
 * breaking out at the first one absent, and only then casts the root and calls the private
 * constructor. Because every lookup must succeed, the returned binding exposes no null view.
 */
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

    public final ScrollView rootLayout;
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvTip;
    /**
     * Typed as TextView despite the layout prefix, so any view bound under layout_setting must be
     * a TextView; the same holds for layoutVip, layoutFeed, layoutAbout and layoutContact.
     */
    public final TextView layoutSetting;
    public final TextView tvRepairCount;
    public final TextView layoutVip;
    /**
     * fl_ad is searched only under this binding's own root, so the same id bound in the other
     * fragment bindings does not clash with it.
     */
    public final FrameLayout flAd;
    public final TextView layoutFeed;
    public final TextView layoutAbout;
    public final TextView layoutContact;
    /**
     * The row container and its text view are bound as separate fields; service, user info and
     * third info follow the same LinearLayout plus TextView pairing.
     */
    public final LinearLayout layoutPrivacy;
    public final TextView tvPrivacy;
    public final LinearLayout layoutService;
    public final TextView tvService;
    public final LinearLayout layoutUserInfo;
    public final TextView tvUserInfo;
    public final LinearLayout layoutThirdInfo;
    public final TextView tvThirdInfo;

    private FragmentMineBinding(ScrollView rootLayout, ImageView ivAvatar, TextView tvName, TextView tvTip, TextView layoutSetting, TextView tvRepairCount, TextView layoutVip, FrameLayout flAd, TextView layoutFeed, TextView layoutAbout, TextView layoutContact, LinearLayout layoutPrivacy, TextView tvPrivacy, LinearLayout layoutService, TextView tvService, LinearLayout layoutUserInfo, TextView tvUserInfo, LinearLayout layoutThirdInfo, TextView tvThirdInfo) {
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
        // Returns the ScrollView cast in bind, the object that inflate may already have added to
        // the parent.
        return rootLayout;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build LayoutParams of the parent's type;
        // attachToRoot stays false so the attach below is done explicitly and the returned root is
        // always the inflated view itself.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * ScrollView throws ClassCastException.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Updated before each of the eighteen lookups so the throw after the block can report
        // exactly the id that failed.
        int id;
        missingId: {
            // findChildViewById is generic, so each assignment carries an implicit cast: a view
            // found under the right id but of another type throws ClassCastException here rather
            // than the NullPointerException below.
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.layout_setting;
            TextView layoutSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetting == null) {
                break missingId;
            }
            id = R.id.tv_repair_count;
            TextView tvRepairCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRepairCount == null) {
                break missingId;
            }
            id = R.id.layout_vip;
            TextView layoutVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutVip == null) {
                break missingId;
            }
            // Lookups follow this order, so with both fl_ad and tv_privacy missing only fl_ad is
            // named, because the search stops at the first null.
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }
            id = R.id.layout_feed;
            TextView layoutFeed = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeed == null) {
                break missingId;
            }
            id = R.id.layout_about;
            TextView layoutAbout = ViewBindings.findChildViewById(rootView, id);
            if (layoutAbout == null) {
                break missingId;
            }
            id = R.id.layout_contact;
            TextView layoutContact = ViewBindings.findChildViewById(rootView, id);
            if (layoutContact == null) {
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
            id = R.id.layout_user_info;
            LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserInfo == null) {
                break missingId;
            }
            id = R.id.tv_user_info;
            TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfo == null) {
                break missingId;
            }
            id = R.id.layout_third_info;
            LinearLayout layoutThirdInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutThirdInfo == null) {
                break missingId;
            }
            id = R.id.tv_third_info;
            TextView tvThirdInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdInfo == null) {
                break missingId;
            }
            // Runs only with all eighteen children found; the ScrollView cast is the final check,
            // so a LinearLayout root fails here even with every id present.
            return new FragmentMineBinding((ScrollView) rootView, ivAvatar, tvName, tvTip, layoutSetting, tvRepairCount, layoutVip, flAd, layoutFeed, layoutAbout, layoutContact, layoutPrivacy, tvPrivacy, layoutService, tvService, layoutUserInfo, tvUserInfo, layoutThirdInfo, tvThirdInfo);
        }
        // getResourceName returns the package:type/entry name, e.g. ending in id/tv_third_info
        // when only that view is absent.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
