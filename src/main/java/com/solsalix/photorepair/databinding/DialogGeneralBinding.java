/*
 * Binds dialog_general. inflate loads the layout detached and passes it to bind. bind requires two
 * TextViews and two ShapeTextViews, checked in order, and wraps them with the root cast to
 * LinearLayout. The holder's fields are final, so callers set text and listeners through it and
 * attach the tree through getRoot.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.whcy.photorepair.R;

/**
 * 通用确认弹窗：对应 {@code dialog_general.xml}，根布局为 {@code LinearLayout}。
 */
public final class DialogGeneralBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns, typed as LinearLayout so callers need no cast.
     */
    public final LinearLayout rootLayout;
    public final TextView mustTitleTv;
    public final TextView mustContentTv;
    public final ShapeTextView mustCancelTv;
    public final ShapeTextView mustConfirmTv;

    /**
     * Private, so holders come only from bind, which guarantees that every field is non-null.
     */
    private DialogGeneralBinding(LinearLayout rootLayout, TextView mustTitleTv, TextView mustContentTv, ShapeTextView mustCancelTv, ShapeTextView mustConfirmTv) {
        this.rootLayout = rootLayout;
        this.mustTitleTv = mustTitleTv;
        this.mustContentTv = mustContentTv;
        this.mustCancelTv = mustCancelTv;
        this.mustConfirmTv = mustConfirmTv;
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
    public static DialogGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_general, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static DialogGeneralBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress, so the throw after the block can
        // name it.
        int id;
        // Lookups run in the order must_title_tv, must_content_tv, must_cancel_tv,
        // must_confirm_tv. Example: if both must_content_tv and must_confirm_tv are missing, the
        // message names only must_content_tv.
        missingId: {
            id = R.id.must_title_tv;
            TextView mustTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (mustTitleTv == null) {
                break missingId;
            }
            id = R.id.must_content_tv;
            TextView mustContentTv = ViewBindings.findChildViewById(rootView, id);
            if (mustContentTv == null) {
                break missingId;
            }
            id = R.id.must_cancel_tv;
            ShapeTextView mustCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (mustCancelTv == null) {
                break missingId;
            }
            id = R.id.must_confirm_tv;
            // The variable's type fixes the implicit cast, so a view under this id that is not a
            // ShapeTextView throws ClassCastException here instead of NullPointerException.
            ShapeTextView mustConfirmTv = ViewBindings.findChildViewById(rootView, id);
            if (mustConfirmTv == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed. The root cast comes last.
            return new DialogGeneralBinding((LinearLayout) rootView, mustTitleTv, mustContentTv, mustCancelTv, mustConfirmTv);
        }
        // The message carries the resource name that getResourceName resolves from the failing id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
