/*
 * Holds the views of the dialog_customer_qq_safe layout. inflate loads the layout with no parent
 * and passes the root to bind. bind requires the children iv_delete and tv_save, casts the root to
 * LinearLayout and wraps all three in a holder whose fields are final. Callers reach the children
 * through those fields and place the whole tree through getRoot.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.whcy.photorepair.R;

/**
 * 联系客服弹窗：对应 {@code dialog_customer_qq_safe.xml}，根布局为 {@code LinearLayout}。
 */
public final class DialogCustomerQqSafeBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivDelete;
    public final ShapeTextView tvSave;

    /**
     * Private, so instances come only from bind, which has already found both children.
     */
    private DialogCustomerQqSafeBinding(LinearLayout rootLayout, ImageView ivDelete, ShapeTextView tvSave) {
        this.rootLayout = rootLayout;
        this.ivDelete = ivDelete;
        this.tvSave = tvSave;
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
    public static DialogCustomerQqSafeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_customer_qq_safe, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static DialogCustomerQqSafeBinding bind(@NonNull View rootView) {
        // id always holds the lookup in progress, so the single throw after the labeled block
        // names exactly the view that was absent.
        int id;
        // A failed lookup breaks out of this labeled block, and only a full set of views reaches
        // the return inside it.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.tv_save;
            ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            // The root is cast only after both children are found, so a layout that lacks a child
            // and also has a wrong root type reports the missing child first.
            return new DialogCustomerQqSafeBinding((LinearLayout) rootView, ivDelete, tvSave);
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
