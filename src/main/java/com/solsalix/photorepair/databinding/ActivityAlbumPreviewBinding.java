/*
 * Binds the album preview screen's two images and two text actions. bind checks four children in
 * order, and the first absent one stops it. Only after all four are found is the root cast and the
 * binding built.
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
 * 修复相册大图预览：对应 {@code activity_album_preview.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityAlbumPreviewBinding implements ViewBinding {

    /**
     * Root returned by getRoot, typed as LinearLayout, which bind's cast enforces.
     */
    public final LinearLayout rootLayout;
    public final ImageView ivBack;
    public final ImageView ivContent;
    /**
     * layoutDelete and layoutDownload are TextViews, matching the type bind casts them to.
     */
    public final TextView layoutDelete;
    public final TextView layoutDownload;

    /**
     * Only bind calls this, after all four lookups have succeeded.
     */
    private ActivityAlbumPreviewBinding(LinearLayout rootLayout, ImageView ivBack, ImageView ivContent, TextView layoutDelete, TextView layoutDownload) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivContent = ivContent;
        this.layoutDelete = layoutDelete;
        this.layoutDownload = layoutDownload;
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
    public static ActivityAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent's layout params are applied to the root at inflate time.
        return bind(inflater.inflate(R.layout.activity_album_preview, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityAlbumPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the throw below can name whichever one failed.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_content;
            // Like every lookup here, this searches below the root, not the root itself, and
            // returns null when the id is absent.
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }
            id = R.id.layout_delete;
            TextView layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }
            id = R.id.layout_download;
            TextView layoutDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownload == null) {
                break missingId;
            }
            // The root cast comes only after all children are found, so a missing child is
            // reported before a wrong root type.
            return new ActivityAlbumPreviewBinding((LinearLayout) rootView, ivBack, ivContent, layoutDelete, layoutDownload);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
