/*
 * Binds the contact screen's back image and save action. bind needs both children. A missing one
 * ends in a NullPointerException naming it; otherwise the root is cast and wrapped.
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
 * 联系客服：对应 {@code activity_contact.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityContactBinding implements ViewBinding {

    /**
     * The root passed to bind, returned unchanged by getRoot.
     */
    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final TextView btnSave;

    /**
     * Private; bind supplies views already checked for null.
     */
    private ActivityContactBinding(LinearLayout rootLayout, ImageView ivBack, TextView btnSave) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.btnSave = btnSave;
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
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated detached, and bind then validates it.
        return bind(inflater.inflate(R.layout.activity_contact, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If iv_back is absent, the break fires with id still R.id.iv_back, and btn_save is
            // never searched.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            // Reached only when both lookups succeed.
            return new ActivityContactBinding((LinearLayout) rootView, ivBack, btnSave);
        }
        // Resources turn the int id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
