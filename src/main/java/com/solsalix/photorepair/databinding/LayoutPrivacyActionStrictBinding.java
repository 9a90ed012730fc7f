/*
 * Binds a view tree already inflated from layout_privacy_action_strict. There is no inflate
 * method, so the caller inflates the layout and passes its root to bind. bind resolves five
 * children in a fixed order, throws naming the first id that is absent, and only then casts the
 * root to LinearLayout. The public constructor stores whatever views it gets, so holders built
 * directly skip all of these checks.
 */
package com.solsalix.photorepair.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.whcy.photorepair.R;

/**
 * 隐私协议操作区：根布局为 {@code LinearLayout}。
 */
public final class LayoutPrivacyActionStrictBinding implements ViewBinding {

    /**
     * Binds a view inflated from layout_privacy_action_strict; the first missing id aborts with a
     * NullPointerException.
     */
    @NonNull
    public static LayoutPrivacyActionStrictBinding bind(@NonNull View root) {
        // Lookups run in the order btn_agree, privacy_link, checkbox, checkbox_expand,
        // btn_disagree. Example: if checkbox and btn_disagree are both missing, the message names
        // only checkbox, and reordering these steps changes which id is reported.
        int id = R.id.btn_agree;
        ShapeTextView btnAgree = ViewBindings.findChildViewById(root, id);
        if (btnAgree == null) {
            // getResourceName resolves the numeric id to its resource name, so the message shows
            // which view is missing.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.privacy_link;
        TextView privacyLink = ViewBindings.findChildViewById(root, id);
        if (privacyLink == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.checkbox;
        // The declared type fixes the generic cast, so a view under checkbox that is not an
        // AppCompatCheckBox throws ClassCastException here rather than NullPointerException.
        AppCompatCheckBox checkbox = ViewBindings.findChildViewById(root, id);
        if (checkbox == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.checkbox_expand;
        // checkbox_expand is looked up as its own view, separate from checkbox, and must also be
        // present.
        AppCompatTextView checkboxExpand = ViewBindings.findChildViewById(root, id);
        if (checkboxExpand == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.btn_disagree;
        AppCompatTextView btnDisagree = ViewBindings.findChildViewById(root, id);
        if (btnDisagree == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The root cast comes after all five lookups, so a missing child is reported before a
        // wrong root type.
        return new LayoutPrivacyActionStrictBinding((LinearLayout) root, btnAgree, privacyLink, checkbox, checkboxExpand, btnDisagree);
    }

    /**
     * This is the same object getRoot returns. Callers read or set the check box state through
     * checkbox.
     */
    public final LinearLayout rootLayout;

    /**
     * All arguments are stored as given.
     */
    public LayoutPrivacyActionStrictBinding(@NonNull LinearLayout rootLayout, @NonNull ShapeTextView btnAgree, @NonNull TextView privacyLink, @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatTextView checkboxExpand, @NonNull AppCompatTextView btnDisagree) {
        this.rootLayout = rootLayout;
        this.btnAgree = btnAgree;
        this.privacyLink = privacyLink;
        this.checkbox = checkbox;
        this.checkboxExpand = checkboxExpand;
        this.btnDisagree = btnDisagree;
    }
    /**
     * These final fields are assigned in the constructor above, which Java allows even though they
     * are declared after it.
     */
    public final ShapeTextView btnAgree;
    public final TextView privacyLink;
    public final AppCompatCheckBox checkbox;
    public final AppCompatTextView checkboxExpand;
    public final AppCompatTextView btnDisagree;

    /**
     * Returns rootLayout, the LinearLayout that bind cast from the root it was given.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
