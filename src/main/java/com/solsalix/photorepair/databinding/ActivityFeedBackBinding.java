/*
 * Binds the feedback form: two EditTexts, the TextViews tvNum and btnSubmit, and a back ImageView.
 * bind checks the five children in order and constructs the binding only when all of them exist.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 意见反馈：对应 {@code activity_feed_back.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityFeedBackBinding implements ViewBinding {

    /**
     * The LinearLayout root; getRoot hands it back unchanged.
     */
    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    /**
     * etContent and etPhone are EditTexts, so bind's cast fails if the layout uses a plain
     * TextView for either one.
     */
    public final EditText etContent;
    public final TextView tvNum;
    public final EditText etPhone;
    public final TextView btnSubmit;

    /**
     * Only bind reaches this constructor, with all five views non-null.
     */
    private ActivityFeedBackBinding(LinearLayout rootLayout, ImageView ivBack, EditText etContent, TextView tvNum, EditText etPhone, TextView btnSubmit) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.etContent = etContent;
        this.tvNum = tvNum;
        this.etPhone = etPhone;
        this.btnSubmit = btnSubmit;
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
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so nothing is attached; bind then checks the tree.
        return bind(inflater.inflate(R.layout.activity_feed_back, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the thrown message names the missing id.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            // For example, if tv_num is absent, iv_back and et_content pass, the break fires with
            // id at R.id.tv_num, and et_phone is never searched.
            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }
            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            // With all five found, the root cast and the constructor run only here.
            return new ActivityFeedBackBinding((LinearLayout) rootView, ivBack, etContent, tvNum, etPhone, btnSubmit);
        }
        // The message carries the id's resource name in package:type/name form, not the raw int.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
