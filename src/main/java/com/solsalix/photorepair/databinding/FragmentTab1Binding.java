/*
 * Binds the image beautify page layout, rooted in a ScrollView, to a Banner, five TextView entries
 * and an ad container. inflate generates LayoutParams from an optional parent, adds the root to it
 * when attachToParent is true, and passes that same root to bind. bind requires each child id in a
 * fixed order, stops at the first one absent to throw, and casts the root only after all are
 * found.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;
import com.youth.banner.Banner;

/**
 * 图片美化页：对应 {@code fragment_tab1.xml}，根布局为 {@code ScrollView}。
 */
public final class FragmentTab1Binding implements ViewBinding {

    public final ScrollView rootLayout;
    /**
     * The Banner type comes from com.youth.banner; the view under id banner must be that class or
     * bind fails with ClassCastException.
     */
    public final Banner banner;
    /**
     * Named as a layout but typed as TextView, as are the other four entry fields, so the XML must
     * declare TextViews under these ids.
     */
    public final TextView layoutRepair;
    public final TextView layoutHandPs;
    public final TextView layoutAutoPs;
    public final TextView layoutHighEffect;
    public final TextView layoutColor;
    /**
     * Searched only beneath this binding's root, so the fl_ad id shared with other layouts causes
     * no clash.
     */
    public final FrameLayout flAd;

    private FragmentTab1Binding(ScrollView rootLayout, Banner banner, TextView layoutRepair, TextView layoutHandPs, TextView layoutAutoPs, TextView layoutHighEffect, TextView layoutColor, FrameLayout flAd) {
        this.rootLayout = rootLayout;
        this.banner = banner;
        this.layoutRepair = layoutRepair;
        this.layoutHandPs = layoutHandPs;
        this.layoutAutoPs = layoutAutoPs;
        this.layoutHighEffect = layoutHighEffect;
        this.layoutColor = layoutColor;
        this.flAd = flAd;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching happens explicitly afterwards so the
        // inflated root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
        // addView is called on parent without a check, so true must come with a non-null parent.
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
    public static FragmentTab1Binding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it identifies the absent view for the
        // message.
        int id;
        missingId: {
            // Lookups run banner first and fl_ad last; with layout_color and fl_ad both missing,
            // only layout_color is reported.
            id = R.id.banner;
            // The generic return type implies a cast on this assignment, so a view of the wrong
            // class under this id throws ClassCastException here before the null check.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.layout_repair;
            TextView layoutRepair = ViewBindings.findChildViewById(rootView, id);
            if (layoutRepair == null) {
                break missingId;
            }
            id = R.id.layout_hand_ps;
            TextView layoutHandPs = ViewBindings.findChildViewById(rootView, id);
            if (layoutHandPs == null) {
                break missingId;
            }
            id = R.id.layout_auto_ps;
            TextView layoutAutoPs = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutoPs == null) {
                break missingId;
            }
            id = R.id.layout_high_effect;
            TextView layoutHighEffect = ViewBindings.findChildViewById(rootView, id);
            if (layoutHighEffect == null) {
                break missingId;
            }
            id = R.id.layout_color;
            TextView layoutColor = ViewBindings.findChildViewById(rootView, id);
            if (layoutColor == null) {
                break missingId;
            }
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }
            // Every lookup succeeded; a root that is not a ScrollView now fails at this cast
            // instead of being reported as a missing id.
            return new FragmentTab1Binding((ScrollView) rootView, banner, layoutRepair, layoutHandPs, layoutAutoPs, layoutHighEffect, layoutColor, flAd);
        }
        // The id is turned back into its package:type/entry name, e.g. ending in id/fl_ad when
        // only the ad container is missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
