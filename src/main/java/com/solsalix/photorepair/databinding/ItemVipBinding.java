/*
 * Binds item_vip. inflate loads the layout detached, and bind checks five children in a fixed
 * order, throwing NullPointerException naming the first that is absent. It then casts the root to
 * FrameLayout and stores everything in final fields. Callers fill the text fields and show or hide
 * llNew through this holder instead of repeating id lookups.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.whcy.photorepair.R;

/**
 * 修复卡套餐条目：对应 {@code item_vip.xml}，根布局为 {@code FrameLayout}。
 */
public final class ItemVipBinding implements ViewBinding {

    public final FrameLayout rootLayout;
    public final ShapeLinearLayout llItem;
    public final TextView tvTitle;
    public final TextView tvPrice;
    public final LinearLayout llNew;
    public final TextView layoutNewReward;

    /**
     * Private, so instances exist only after bind has found all five children.
     */
    private ItemVipBinding(FrameLayout rootLayout, ShapeLinearLayout llItem, TextView tvTitle, TextView tvPrice, LinearLayout llNew, TextView layoutNewReward) {
        this.rootLayout = rootLayout;
        this.llItem = llItem;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.llNew = llNew;
        this.layoutNewReward = layoutNewReward;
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
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_vip, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * FrameLayout throws ClassCastException.
     */
    @NonNull
    public static ItemVipBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress, so the throw after the block reports the right
        // view.
        int id;
        // Lookups run in the order ll_item, tv_title, tv_price, ll_new, layout_new_reward.
        // Example: if tv_price and ll_new are both missing, only tv_price is named.
        missingId: {
            id = R.id.ll_item;
            ShapeLinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.ll_new;
            // Typed as LinearLayout, so a view of another class under ll_new throws
            // ClassCastException at this assignment.
            LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
            if (llNew == null) {
                break missingId;
            }
            id = R.id.layout_new_reward;
            // The lookup is typed TextView, so the view under layout_new_reward must be a TextView
            // or this assignment throws ClassCastException.
            TextView layoutNewReward = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewReward == null) {
                break missingId;
            }
            // Reached only after every lookup succeeds. The root cast comes last.
            return new ItemVipBinding((FrameLayout) rootView, llItem, tvTitle, tvPrice, llNew, layoutNewReward);
        }
        // getResourceName converts the failing id to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
