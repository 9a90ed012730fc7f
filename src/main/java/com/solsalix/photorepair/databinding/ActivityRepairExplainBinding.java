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

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvStartRepair;

    private ActivityRepairExplainBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivBack, @NonNull TextView tvStartRepair) {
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
     * Binds a view inflated from activity_repair_explain. The first missing id aborts with a NullPointerException;
     * a root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityRepairExplainBinding bind(@NonNull View rootView) {
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_start_repair;
        TextView tvStartRepair = ViewBindings.findChildViewById(rootView, id);
        if (tvStartRepair == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ActivityRepairExplainBinding((LinearLayout) rootView, ivBack, tvStartRepair);
    }
}
