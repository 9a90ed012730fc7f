/*
 * Binds dialog_exit. inflate loads the layout under an optional parent and then calls bind. bind
 * finds three required children in a fixed order and wraps them with the root cast to
 * LinearLayout. The fields are final, so one holder stays tied to one inflated tree.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.whcy.photorepair.R;

/**
 * 退出登录确认弹窗：对应 {@code dialog_exit.xml}，根布局为 {@code LinearLayout}。
 */
public final class DialogExitBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivDialogClose;
    public final TextView mustDisagreeAny;
    public final ShapeTextView mustAgreeAny;

    /**
     * Private, so every holder comes from bind with all three children already checked for null.
     */
    private DialogExitBinding(LinearLayout rootLayout, ImageView ivDialogClose, TextView mustDisagreeAny, ShapeTextView mustAgreeAny) {
        this.rootLayout = rootLayout;
        this.ivDialogClose = ivDialogClose;
        this.mustDisagreeAny = mustDisagreeAny;
        this.mustAgreeAny = mustAgreeAny;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies LayoutParams for the root. The
     * root is added by hand only when attachToParent is true, and that branch needs a non-null
     * parent. Example: inflate(inflater, container, false) returns a detached root whose
     * LayoutParams come from container.
     */
    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the ids and the root type after any attachment has been done.
        return bind(root);
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static DialogExitBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress, so the throw after the block reports the first
        // absent view.
        int id;
        // Lookups run in the order iv_dialog_close, must_disagree_any, must_agree_any. If two are
        // missing, only the earlier one is named.
        missingId: {
            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }
            id = R.id.must_disagree_any;
            TextView mustDisagreeAny = ViewBindings.findChildViewById(rootView, id);
            if (mustDisagreeAny == null) {
                break missingId;
            }
            id = R.id.must_agree_any;
            ShapeTextView mustAgreeAny = ViewBindings.findChildViewById(rootView, id);
            if (mustAgreeAny == null) {
                break missingId;
            }
            // Reached only when every lookup returned a view. The LinearLayout cast is the last
            // check.
            return new DialogExitBinding((LinearLayout) rootView, ivDialogClose, mustDisagreeAny, mustAgreeAny);
        }
        // getResourceName turns the failing numeric id back into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
