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

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final ScrollView rootLayout;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView layoutRepair;
    @NonNull
    public final TextView layoutHandPs;
    @NonNull
    public final TextView layoutAutoPs;
    @NonNull
    public final TextView layoutHighEffect;
    @NonNull
    public final TextView layoutColor;
    @NonNull
    public final FrameLayout flAd;

    private FragmentTab1Binding(@NonNull ScrollView rootLayout, @NonNull Banner banner, @NonNull TextView layoutRepair, @NonNull TextView layoutHandPs, @NonNull TextView layoutAutoPs, @NonNull TextView layoutHighEffect, @NonNull TextView layoutColor, @NonNull FrameLayout flAd) {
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
        View root = inflater.inflate(R.layout.fragment_tab1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view inflated from fragment_tab1. The first missing id aborts with a NullPointerException;
     * a root that is not a ScrollView throws ClassCastException.
     */
    @NonNull
    public static FragmentTab1Binding bind(@NonNull View rootView) {
        int id = R.id.banner;
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_repair;
        TextView layoutRepair = ViewBindings.findChildViewById(rootView, id);
        if (layoutRepair == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_hand_ps;
        TextView layoutHandPs = ViewBindings.findChildViewById(rootView, id);
        if (layoutHandPs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_auto_ps;
        TextView layoutAutoPs = ViewBindings.findChildViewById(rootView, id);
        if (layoutAutoPs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_high_effect;
        TextView layoutHighEffect = ViewBindings.findChildViewById(rootView, id);
        if (layoutHighEffect == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_color;
        TextView layoutColor = ViewBindings.findChildViewById(rootView, id);
        if (layoutColor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.fl_ad;
        FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
        if (flAd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentTab1Binding((ScrollView) rootView, banner, layoutRepair, layoutHandPs, layoutAutoPs, layoutHighEffect, layoutColor, flAd);
    }
}
