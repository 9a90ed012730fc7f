/*
 * Gives typed access to activity_vip's eleven child views plus its root: inflate builds the tree,
 * and bind looks up each id in declaration order, stopping at the first that is absent, then
 * builds an immutable binding. Besides the ll_pay_* containers and iv_box_* images, it holds a
 * RecyclerView, a CheckBox and several text views. The binding only keeps references and sets no
 * state on any of them.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 购买修复卡：对应 {@code activity_vip.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityVipBinding implements ViewBinding {

    /**
     * Same object getRoot returns, exposed as LinearLayout.
     */
    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final TextView tvRepairCount;
    /**
     * Only a reference; no adapter or layout manager is set here.
     */
    public final RecyclerView recyclerView;
    /**
     * llPayWx with ivBoxWx and llPayAli with ivBoxAli come in container-and-image pairs, each
     * looked up separately, so any one of them can be the id reported absent.
     */
    public final LinearLayout llPayWx;
    public final ImageView ivBoxWx;
    public final LinearLayout llPayAli;
    public final ImageView ivBoxAli;
    public final CheckBox mustCheckBox;
    public final TextView mustPrivacyTv;
    public final TextView tvPrice;
    public final TextView layoutPay;

    /**
     * Private, with twelve arguments in the exact order bind finds them; swapping two of the same
     * type, such as ivBoxWx and ivBoxAli, would still compile and bind the wrong view.
     */
    private ActivityVipBinding(LinearLayout rootLayout, ImageView ivBack, TextView tvRepairCount, RecyclerView recyclerView, LinearLayout llPayWx, ImageView ivBoxWx, LinearLayout llPayAli, ImageView ivBoxAli, CheckBox mustCheckBox, TextView mustPrivacyTv, TextView tvPrice, TextView layoutPay) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvRepairCount = tvRepairCount;
        this.recyclerView = recyclerView;
        this.llPayWx = llPayWx;
        this.ivBoxWx = ivBoxWx;
        this.llPayAli = llPayAli;
        this.ivBoxAli = ivBoxAli;
        this.mustCheckBox = mustCheckBox;
        this.mustPrivacyTv = mustPrivacyTv;
        this.tvPrice = tvPrice;
        this.layoutPay = layoutPay;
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
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_vip, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in the order below and the first null breaks out, so later ids are
            // never searched; an absent tv_repair_count, for example, stops the scan right after
            // iv_back.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_repair_count;
            TextView tvRepairCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRepairCount == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.ll_pay_wx;
            LinearLayout llPayWx = ViewBindings.findChildViewById(rootView, id);
            if (llPayWx == null) {
                break missingId;
            }
            id = R.id.iv_box_wx;
            ImageView ivBoxWx = ViewBindings.findChildViewById(rootView, id);
            if (ivBoxWx == null) {
                break missingId;
            }
            id = R.id.ll_pay_ali;
            LinearLayout llPayAli = ViewBindings.findChildViewById(rootView, id);
            if (llPayAli == null) {
                break missingId;
            }
            id = R.id.iv_box_ali;
            ImageView ivBoxAli = ViewBindings.findChildViewById(rootView, id);
            if (ivBoxAli == null) {
                break missingId;
            }
            id = R.id.must_check_box;
            // The view under must_check_box must be a CheckBox, or this assignment throws
            // ClassCastException rather than the NullPointerException used for absent ids.
            CheckBox mustCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (mustCheckBox == null) {
                break missingId;
            }
            id = R.id.must_privacy_tv;
            TextView mustPrivacyTv = ViewBindings.findChildViewById(rootView, id);
            if (mustPrivacyTv == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.layout_pay;
            TextView layoutPay = ViewBindings.findChildViewById(rootView, id);
            if (layoutPay == null) {
                break missingId;
            }
            // The root cast is the last check, made only after all eleven children were found.
            return new ActivityVipBinding((LinearLayout) rootView, ivBack, tvRepairCount, recyclerView, llPayWx, ivBoxWx, llPayAli, ivBoxAli, mustCheckBox, mustPrivacyTv, tvPrice, layoutPay);
        }
        // Names the id still stored in id, that is, the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
