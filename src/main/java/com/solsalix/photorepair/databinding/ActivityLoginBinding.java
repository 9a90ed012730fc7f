/*
 * Gives typed access to activity_login's eight child views plus its root: inflate creates the tree
 * and bind resolves each id in a fixed order, stopping at the first that is absent. The fields are
 * final, so whatever code holds the binding reads the same view objects for as long as that tree
 * lives.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 登录：对应 {@code activity_login.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityLoginBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final EditText etPhone;
    public final EditText etCode;
    public final TextView btnCode;
    public final TextView btnLogin;
    public final CheckBox mustCheckBox;
    public final TextView mustPrivacyTv;
    public final TextView btnWechat;

    /**
     * Arguments come in the same order bind finds them; only bind calls this, so none is null.
     */
    private ActivityLoginBinding(LinearLayout rootLayout, ImageView ivBack, EditText etPhone, EditText etCode, TextView btnCode, TextView btnLogin, CheckBox mustCheckBox, TextView mustPrivacyTv, TextView btnWechat) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.btnCode = btnCode;
        this.btnLogin = btnLogin;
        this.mustCheckBox = mustCheckBox;
        this.mustPrivacyTv = mustPrivacyTv;
        this.btnWechat = btnWechat;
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
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run top to bottom, and the first null ends the block: if both et_phone and
            // et_code were absent, the exception would name et_phone and et_code would never be
            // searched.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }
            id = R.id.btn_code;
            TextView btnCode = ViewBindings.findChildViewById(rootView, id);
            if (btnCode == null) {
                break missingId;
            }
            id = R.id.btn_login;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.must_check_box;
            // The CheckBox type is checked when the found view is assigned here, so a view with
            // this id of another class throws ClassCastException instead of yielding null.
            CheckBox mustCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (mustCheckBox == null) {
                break missingId;
            }
            id = R.id.must_privacy_tv;
            TextView mustPrivacyTv = ViewBindings.findChildViewById(rootView, id);
            if (mustPrivacyTv == null) {
                break missingId;
            }
            id = R.id.btn_wechat;
            TextView btnWechat = ViewBindings.findChildViewById(rootView, id);
            if (btnWechat == null) {
                break missingId;
            }
            // Reached only when all eight lookups found a view; the root cast comes last, so an
            // absent id is reported before a root that is not a LinearLayout.
            return new ActivityLoginBinding((LinearLayout) rootView, ivBack, etPhone, etCode, btnCode, btnLogin, mustCheckBox, mustPrivacyTv, btnWechat);
        }
        // getResourceName turns the int id into its resource name, so the message shows which id
        // was absent rather than a bare number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
