/*
 * Binds the repair explanation page layout to three typed children under a LinearLayout root.
 * inflate takes an optional parent for LayoutParams, attaches the root only when asked, and then
 * calls bind, which requires tv_start_repair, btn_album and fl_ad in that order before casting the
 * root.
 */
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

    public final LinearLayout rootLayout;
    /**
     * A TextView is bound here, so the start action is exposed with TextView methods rather than
     * as a Button type.
     */
    public final TextView tvStartRepair;
    public final TextView btnAlbum;
    public final FrameLayout flAd;

    private FragmentRepairExplainBinding(LinearLayout rootLayout, TextView tvStartRepair, TextView btnAlbum, FrameLayout flAd) {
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
        // Passing the parent only yields matching LayoutParams; attaching is left to the check
        // below.
        View root = inflater.inflate(R.layout.fragment_repair_explain, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, so callers
        // passing null must pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static FragmentRepairExplainBinding bind(@NonNull View rootView) {
        // Records the id under search; after a break, it names the missing view in the exception.
        int id;
        missingId: {
            // With btn_album and fl_ad both absent, only btn_album is reported, since the search
            // ends at the first null.
            id = R.id.tv_start_repair;
            TextView tvStartRepair = ViewBindings.findChildViewById(rootView, id);
            if (tvStartRepair == null) {
                break missingId;
            }
            id = R.id.btn_album;
            TextView btnAlbum = ViewBindings.findChildViewById(rootView, id);
            if (btnAlbum == null) {
                break missingId;
            }
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }
            // Reached only when all three children exist; the LinearLayout cast comes last.
            return new FragmentRepairExplainBinding((LinearLayout) rootView, tvStartRepair, btnAlbum, flAd);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
