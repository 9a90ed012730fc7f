/*
 * Gives typed access to activity_repair_explain: inflate builds the tree, and bind requires
 * iv_back and tv_start_repair before constructing the binding. A view with any other id gets no
 * field, so bind neither searches for it nor fails without it.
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
 * 照片修复说明，fl_ad 由 findViewById 查找：对应 {@code activity_repair_explain.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityRepairExplainBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final TextView tvStartRepair;

    /**
     * Private; each argument was found by bind, and the root is the very view bind was given, cast
     * to LinearLayout.
     */
    private ActivityRepairExplainBinding(LinearLayout rootLayout, ImageView ivBack, TextView tvStartRepair) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvStartRepair = tvStartRepair;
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
    public static ActivityRepairExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_repair_explain, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityRepairExplainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If iv_back is absent the block exits at once, so tv_start_repair is never searched
            // and the message names iv_back.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_start_repair;
            TextView tvStartRepair = ViewBindings.findChildViewById(rootView, id);
            if (tvStartRepair == null) {
                break missingId;
            }
            // The cast comes after both lookups, so a root of another type throws
            // ClassCastException only once both children exist.
            return new ActivityRepairExplainBinding((LinearLayout) rootView, ivBack, tvStartRepair);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
