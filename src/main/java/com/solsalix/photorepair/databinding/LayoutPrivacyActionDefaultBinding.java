/*
 * Gives typed access to four child views of a layout whose root is a LinearLayout, so callers need
 * no lookups of their own. The constructor is private, so bind is the only way to get an instance.
 * bind searches for each id under the given root in a fixed order and returns a binding only when
 * all four are found. getRoot returns the same view that was passed to bind.
 */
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

    public final LinearLayout rootLayout;
    public final TextView privacyLink;
    public final FrameLayout btnAgree;
    public final TextView agreeText;
    public final TextView btnDisagree;

    private LayoutPrivacyActionDefaultBinding(LinearLayout rootLayout, TextView privacyLink, FrameLayout btnAgree, TextView agreeText, TextView btnDisagree) {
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
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static LayoutPrivacyActionDefaultBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so the throw below can name whichever lookup
        // failed; each step overwrites it just before searching.
        int id;
        missingId: {
            id = R.id.privacy_link;
            TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
            if (privacyLink == null) {
                break missingId;
            }
            id = R.id.btn_agree;
            FrameLayout btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }
            id = R.id.agree_text;
            TextView agreeText = ViewBindings.findChildViewById(rootView, id);
            if (agreeText == null) {
                break missingId;
            }
            id = R.id.btn_disagree;
            TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnDisagree == null) {
                break missingId;
            }
            // The cast runs only after all four children are found, so a wrong root type shows up
            // only for an otherwise complete layout.
            return new LayoutPrivacyActionDefaultBinding((LinearLayout) rootView, privacyLink, btnAgree, agreeText, btnDisagree);
        }
        // Reached only through break missingId; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
