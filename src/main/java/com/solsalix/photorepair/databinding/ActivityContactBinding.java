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
     * This is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView btnSave;

    private ActivityContactBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivBack, @NonNull TextView btnSave) {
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
        return bind(inflater.inflate(R.layout.activity_contact, null, false));
    }

    /**
     * Binds a view inflated from activity_contact. The first missing id aborts with a NullPointerException;
     * a root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityContactBinding bind(@NonNull View rootView) {
        int id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.btn_save;
        TextView btnSave = ViewBindings.findChildViewById(rootView, id);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ActivityContactBinding((LinearLayout) rootView, ivBack, btnSave);
    }
}
