package com.solsalix.photorepair.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 隐私协议操作区（默认）：对应 {@code layout_privacy_action_default.xml}，根布局为 {@code LinearLayout}。
 */
public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView privacyLink;
    @NonNull
    public final FrameLayout btnAgree;
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final TextView btnDisagree;

    private LayoutPrivacyActionDefaultBinding(@NonNull LinearLayout rootLayout, @NonNull TextView privacyLink, @NonNull FrameLayout btnAgree, @NonNull TextView agreeText, @NonNull TextView btnDisagree) {
        this.rootLayout = rootLayout;
        this.privacyLink = privacyLink;
        this.btnAgree = btnAgree;
        this.agreeText = agreeText;
        this.btnDisagree = btnDisagree;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Binds a view inflated from layout_privacy_action_default. The first missing id aborts with a NullPointerException;
     * a root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static LayoutPrivacyActionDefaultBinding bind(@NonNull View rootView) {
        int id = R.id.privacy_link;
        TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
        if (privacyLink == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_agree;
        FrameLayout btnAgree = ViewBindings.findChildViewById(rootView, id);
        if (btnAgree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.agree_text;
        TextView agreeText = ViewBindings.findChildViewById(rootView, id);
        if (agreeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_disagree;
        TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
        if (btnDisagree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new LayoutPrivacyActionDefaultBinding((LinearLayout) rootView, privacyLink, btnAgree, agreeText, btnDisagree);
    }
}
