/*
 * Binds item_beauty. inflate loads the layout detached and passes the root to bind. bind requires
 * three ImageViews and one TextView, checked in order, and wraps them with the root cast to
 * LinearLayout. The fields are final, so a holder stays tied to the tree it was bound from and can
 * be kept while that tree is reused.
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
 * 美颜/滤镜/调色条目：对应 {@code item_beauty.xml}，根布局为 {@code LinearLayout}。
 */
public final class ItemBeautyBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns, typed as LinearLayout.
     */
    public final LinearLayout rootLayout;
    public final ImageView ivIcon;
    public final ImageView ivIcon2;
    public final ImageView ivMask;
    public final TextView tvTittle;

    /**
     * Private, so holders come only from bind, which has already checked every child for null.
     */
    private ItemBeautyBinding(LinearLayout rootLayout, ImageView ivIcon, ImageView ivIcon2, ImageView ivMask, TextView tvTittle) {
        this.rootLayout = rootLayout;
        this.ivIcon = ivIcon;
        this.ivIcon2 = ivIcon2;
        this.ivMask = ivMask;
        this.tvTittle = tvTittle;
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
    public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_beauty, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ItemBeautyBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so the throw after the block names the first
        // absent view.
        int id;
        // Lookups run in the order ivIcon, ivIcon2, ivMask, tvTittle. Example: if ivIcon2 and
        // tvTittle are both missing, the message names ivIcon2.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.ivIcon2;
            ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }
            id = R.id.ivMask;
            ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
            if (ivMask == null) {
                break missingId;
            }
            // The id is tvTittle, with this exact spelling in the resource, and a rename must
            // match it.
            id = R.id.tvTittle;
            TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
            if (tvTittle == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed. The root cast comes last.
            return new ItemBeautyBinding((LinearLayout) rootView, ivIcon, ivIcon2, ivMask, tvTittle);
        }
        // getResourceName converts the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
