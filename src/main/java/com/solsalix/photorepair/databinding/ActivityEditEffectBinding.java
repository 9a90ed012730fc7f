package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsalix.photorepair.pixelfreeuikit.BeautyViewPage;
import com.whcy.photorepair.R;

/**
 * 图片编辑：对应 {@code activity_edit_effect.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityEditEffectBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTittle;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final ImageView preview;
    @NonNull
    public final ImageView ivCompare;
    @NonNull
    public final BeautyViewPage viewPager;
    @NonNull
    public final LinearLayout layoutColorBottom;
    @NonNull
    public final SeekBar seekColor;
    @NonNull
    public final RecyclerView recyclerColor;

    private ActivityEditEffectBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivBack, @NonNull TextView tvTittle, @NonNull TextView tvSave, @NonNull ImageView preview, @NonNull ImageView ivCompare, @NonNull BeautyViewPage viewPager, @NonNull LinearLayout layoutColorBottom, @NonNull SeekBar seekColor, @NonNull RecyclerView recyclerColor) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvTittle = tvTittle;
        this.tvSave = tvSave;
        this.preview = preview;
        this.ivCompare = ivCompare;
        this.viewPager = viewPager;
        this.layoutColorBottom = layoutColorBottom;
        this.seekColor = seekColor;
        this.recyclerColor = recyclerColor;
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
    public static ActivityEditEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_edit_effect, null, false));
    }

    /**
     * Binds a view inflated from activity_edit_effect. The first missing id aborts with a NullPointerException;
     * a root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityEditEffectBinding bind(@NonNull View rootView) {
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_tittle;
        TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
        if (tvTittle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_save;
        TextView tvSave = ViewBindings.findChildViewById(rootView, id);
        if (tvSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.preview;
        ImageView preview = ViewBindings.findChildViewById(rootView, id);
        if (preview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.iv_compare;
        ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
        if (ivCompare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.view_pager;
        BeautyViewPage viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.layout_color_bottom;
        LinearLayout layoutColorBottom = ViewBindings.findChildViewById(rootView, id);
        if (layoutColorBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.seek_color;
        SeekBar seekColor = ViewBindings.findChildViewById(rootView, id);
        if (seekColor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.recycler_color;
        RecyclerView recyclerColor = ViewBindings.findChildViewById(rootView, id);
        if (recyclerColor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ActivityEditEffectBinding((LinearLayout) rootView, ivBack, tvTittle, tvSave, preview, ivCompare, viewPager, layoutColorBottom, seekColor, recyclerColor);
    }
}
