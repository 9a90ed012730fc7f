/*
 * Wraps the login agreement confirmation layout in a holder of five views. inflate creates the
 * tree without a parent and passes it to bind, which resolves iv_delete, tv_content, btn_left and
 * btn_right in that order and then casts the root. Every field is final and set once in the
 * private constructor, so a returned binding never holds a null view.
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
 * 登录协议确认弹窗：对应 {@code dialog_login_agree.xml}，根布局为 {@code LinearLayout}。
 */
public final class DialogLoginAgreeBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ImageView ivDelete;
    public final TextView tvContent;
    public final TextView btnLeft;
    public final TextView btnRight;

    private DialogLoginAgreeBinding(LinearLayout rootLayout, ImageView ivDelete, TextView tvContent, TextView btnLeft, TextView btnRight) {
        this.rootLayout = rootLayout;
        this.ivDelete = ivDelete;
        this.tvContent = tvContent;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same LinearLayout reference that bind cast and stored, so callers can place
        // it into a dialog directly.
        return rootLayout;
    }

    /**
     * The parent is null and attachToRoot is false, so the caller attaches the returned root.
     */
    @NonNull
    public static DialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_login_agree, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static DialogLoginAgreeBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup; when a lookup breaks out, it still holds that view's id
        // for the error message below.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }
            // Reached only after iv_delete was found; if tv_content and later ids are all missing,
            // the exception names tv_content alone.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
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
            // Runs only when all four lookups returned non-null; the LinearLayout cast is the last
            // check performed.
            return new DialogLoginAgreeBinding((LinearLayout) rootView, ivDelete, tvContent, btnLeft, btnRight);
        }
        // getResourceName gives the package:type/entry form, so with only btn_right absent the
        // message ends in id/btn_right.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
