package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 修复图片页：对应 {@code fragment_repair_explain.xml}，根布局为 {@code LinearLayout}。
 */
public final class FragmentRepairExplainBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvStartRepair;
    @NonNull
    public final TextView btnAlbum;
    @NonNull
    public final FrameLayout flAd;

    private FragmentRepairExplainBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvStartRepair, @NonNull TextView btnAlbum, @NonNull FrameLayout flAd) {
        this.rootLayout = rootLayout;
        this.tvStartRepair = tvStartRepair;
        this.btnAlbum = btnAlbum;
        this.flAd = flAd;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRepairExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_repair_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view inflated from fragment_repair_explain. The first missing id aborts with a NullPointerException;
     * a root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static FragmentRepairExplainBinding bind(@NonNull View rootView) {
        int id = R.id.tv_start_repair;
        TextView tvStartRepair = ViewBindings.findChildViewById(rootView, id);
        if (tvStartRepair == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_album;
        TextView btnAlbum = ViewBindings.findChildViewById(rootView, id);
        if (btnAlbum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.fl_ad;
        FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
        if (flAd == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new FragmentRepairExplainBinding((LinearLayout) rootView, tvStartRepair, btnAlbum, flAd);
    }
}
