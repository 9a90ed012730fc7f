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

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView btnCode;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final CheckBox mustCheckBox;
    @NonNull
    public final TextView mustPrivacyTv;
    @NonNull
    public final TextView btnWechat;

    private ActivityLoginBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivBack, @NonNull EditText etPhone, @NonNull EditText etCode, @NonNull TextView btnCode, @NonNull TextView btnLogin, @NonNull CheckBox mustCheckBox, @NonNull TextView mustPrivacyTv, @NonNull TextView btnWechat) {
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
     * Binds a view inflated from activity_login. The first missing id aborts with a NullPointerException;
     * a root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.et_phone;
        EditText etPhone = ViewBindings.findChildViewById(rootView, id);
        if (etPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.et_code;
        EditText etCode = ViewBindings.findChildViewById(rootView, id);
        if (etCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_code;
        TextView btnCode = ViewBindings.findChildViewById(rootView, id);
        if (btnCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_login;
        TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.must_check_box;
        CheckBox mustCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (mustCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.must_privacy_tv;
        TextView mustPrivacyTv = ViewBindings.findChildViewById(rootView, id);
        if (mustPrivacyTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_wechat;
        TextView btnWechat = ViewBindings.findChildViewById(rootView, id);
        if (btnWechat == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ActivityLoginBinding((LinearLayout) rootView, ivBack, etPhone, etCode, btnCode, btnLogin, mustCheckBox, mustPrivacyTv, btnWechat);
    }
}
