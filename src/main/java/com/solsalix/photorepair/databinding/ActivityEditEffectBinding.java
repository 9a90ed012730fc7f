/*
 * Binds the image editing screen: back and save controls, the preview with a compare image, a
 * BeautyViewPage pager, and a color panel with a SeekBar and a RecyclerView. bind checks nine
 * children in their declared order and stops at the first absent one. Otherwise it wraps them all,
 * with the root cast to LinearLayout.
 */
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
     * getRoot returns this same view, so attaching it shows the whole screen.
     */
    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final TextView tvTittle;
    public final TextView tvSave;
    public final ImageView preview;
    public final ImageView ivCompare;
    /**
     * A BeautyViewPage rather than a platform view, so the layout's view_pager element has to be
     * that class for bind to succeed.
     */
    public final BeautyViewPage viewPager;
    public final LinearLayout layoutColorBottom;
    public final SeekBar seekColor;
    public final RecyclerView recyclerColor;

    /**
     * Private: every instance comes out of bind with all ten views present.
     */
    private ActivityEditEffectBinding(LinearLayout rootLayout, ImageView ivBack, TextView tvTittle, TextView tvSave, ImageView preview, ImageView ivCompare, BeautyViewPage viewPager, LinearLayout layoutColorBottom, SeekBar seekColor, RecyclerView recyclerColor) {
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
        // Inflates detached, then validates through bind; an exception from either step reaches
        // the caller.
        return bind(inflater.inflate(R.layout.activity_edit_effect, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityEditEffectBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, and its last value is what the error reports.
        int id;
        // All nine lookups share one exit: any break jumps to the throw after the block.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_tittle;
            TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }
            id = R.id.iv_compare;
            ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
            if (ivCompare == null) {
                break missingId;
            }
            id = R.id.view_pager;
            // The erased generic lookup is cast here, so a view_pager of another class throws
            // ClassCastException rather than the missing-view error.
            BeautyViewPage viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.layout_color_bottom;
            LinearLayout layoutColorBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutColorBottom == null) {
                break missingId;
            }
            id = R.id.seek_color;
            SeekBar seekColor = ViewBindings.findChildViewById(rootView, id);
            if (seekColor == null) {
                break missingId;
            }
            id = R.id.recycler_color;
            // If only recycler_color is absent, eight lookups pass, id is R.id.recycler_color, and
            // the exception names it.
            RecyclerView recyclerColor = ViewBindings.findChildViewById(rootView, id);
            if (recyclerColor == null) {
                break missingId;
            }
            // The root is cast last, so a root that is not a LinearLayout fails here after all
            // children were found.
            return new ActivityEditEffectBinding((LinearLayout) rootView, ivBack, tvTittle, tvSave, preview, ivCompare, viewPager, layoutColorBottom, seekColor, recyclerColor);
        }
        // Reached only by a break, never by falling through, since the block ends in a return.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
