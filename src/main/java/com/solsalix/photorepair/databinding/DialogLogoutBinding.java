/*
 * Binds dialog_logout in one step. inflate loads the layout and adds it to parent if asked. It
 * then checks three required children in a fixed order, throwing at the first one that is absent,
 * and wraps them with the root cast to FrameLayout. There is no bind method, so a tree inflated
 * elsewhere can only be wrapped through the public constructor with views the caller finds itself.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.whcy.photorepair.R;

/**
 * 退出登录弹窗：根布局为 {@code FrameLayout}。
 */
public final class DialogLogoutBinding implements ViewBinding {

    /**
     * Inflates dialog_logout; with attachToParent the root is added to parent.
     */
    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here, and the next branch does the attachment. That branch
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run in the order shape_text, must_agree_any, must_disagree_any. Once one is
        // absent, the later ones are not tried.
        int id = R.id.shape_text;
        ShapeTextView shapeText = ViewBindings.findChildViewById(root, id);
        if (shapeText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.must_agree_any;
        ShapeTextView mustAgreeAny = ViewBindings.findChildViewById(root, id);
        if (mustAgreeAny == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.must_disagree_any;
        TextView mustDisagreeAny = ViewBindings.findChildViewById(root, id);
        if (mustDisagreeAny == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The FrameLayout cast runs only after all three children are found, so a missing child is
        // reported before a wrong root type.
        return new DialogLogoutBinding((FrameLayout) root, shapeText, mustAgreeAny, mustDisagreeAny);
    }

    /**
     * Java lets the final fields below be declared after the constructor that assigns them; their
     * declaration order has no effect.
     */
    public final FrameLayout rootLayout;

    /**
     * All four views must be non-null and are stored as given.
     */
    public DialogLogoutBinding(@NonNull FrameLayout rootLayout, @NonNull ShapeTextView shapeText, @NonNull ShapeTextView mustAgreeAny, @NonNull TextView mustDisagreeAny) {
        this.rootLayout = rootLayout;
        this.shapeText = shapeText;
        this.mustAgreeAny = mustAgreeAny;
        this.mustDisagreeAny = mustDisagreeAny;
    }
    public final ShapeTextView shapeText;
    public final ShapeTextView mustAgreeAny;
    public final TextView mustDisagreeAny;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
