/*
 * Turns the delete confirmation layout into typed view references. inflate builds the tree with no
 * parent and hands it to bind, which checks each required id in a fixed order before casting the
 * root and calling the private constructor. The finished object only holds the views, and getRoot
 * returns the same LinearLayout that bind was given.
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
 * 删除确认弹窗：对应 {@code dialog_delete.xml}，根布局为 {@code LinearLayout}。
 */
public final class DialogDeleteBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivDelete;
    public final TextView btnLeft;
    public final TextView btnRight;

    private DialogDeleteBinding(LinearLayout rootLayout, ImageView ivDelete, TextView btnLeft, TextView btnRight) {
        this.rootLayout = rootLayout;
        this.ivDelete = ivDelete;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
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
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Because no parent is supplied, no LayoutParams are generated from the layout_ attributes
        // on the XML root.
        return bind(inflater.inflate(R.layout.dialog_delete, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static DialogDeleteBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the throw after the labeled block names the
        // one that broke out.
        int id;
        missingId: {
            // Order matters for the message: with btn_left and btn_right both absent, only
            // btn_left is reported, since the first null ends the search.
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.btn_left;
            TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }
            id = R.id.btn_right;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }
            // The root is cast only after all lookups succeed, so a missing id is reported ahead
            // of a wrong root type.
            return new DialogDeleteBinding((LinearLayout) rootView, ivDelete, btnLeft, btnRight);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
