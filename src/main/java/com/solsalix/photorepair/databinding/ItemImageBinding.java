/*
 * Binds item_image. inflate loads the layout detached, and bind requires image_container, cover
 * and iv_check in that order. It then wraps them with the root cast to FrameLayout. The holder's
 * final fields let callers load into cover and toggle ivCheck without repeating id lookups.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsalix.photorepair.views.QMUIAspectConstraintLayout;
import com.whcy.photorepair.R;

/**
 * 相册图片条目：对应 {@code item_image.xml}，根布局为 {@code FrameLayout}。
 */
public final class ItemImageBinding implements ViewBinding {

    public final FrameLayout rootLayout;
    public final QMUIAspectConstraintLayout imageContainer;
    public final ImageView cover;
    public final ImageView ivCheck;

    /**
     * Private, so every holder comes from bind with all three children non-null.
     */
    private ItemImageBinding(FrameLayout rootLayout, QMUIAspectConstraintLayout imageContainer, ImageView cover, ImageView ivCheck) {
        this.rootLayout = rootLayout;
        this.imageContainer = imageContainer;
        this.cover = cover;
        this.ivCheck = ivCheck;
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
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_image, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * FrameLayout throws ClassCastException.
     */
    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, so the throw after the block reports exactly which view
        // was absent.
        int id;
        // Each failed lookup breaks out at once. Example: a layout without image_container reports
        // that id, and cover and iv_check are never searched.
        missingId: {
            id = R.id.image_container;
            // The declared type fixes the generic cast, so a view under image_container of another
            // class throws ClassCastException here.
            QMUIAspectConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }
            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }
            // The FrameLayout cast happens only after every child is found, so a missing child is
            // reported first.
            return new ItemImageBinding((FrameLayout) rootView, imageContainer, cover, ivCheck);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
