/*
 * Binds dialog_unregister through a single inflate method. inflate loads the layout detached,
 * looks up its children by id in a fixed order, and throws NullPointerException naming the first
 * id that is absent. The root is cast to ConstraintLayout last. The public constructor stores the
 * views it is given without checks, so a holder can also be built from views the caller found.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.whcy.photorepair.R;

/**
 * 注销账号弹窗：对应 {@code dialog_unregister.xml}，根布局为 {@code ConstraintLayout}。
 */
public final class DialogUnregisterBinding implements ViewBinding {

    /**
     * The layout is inflated with no parent and attachToRoot false, so the caller attaches the
     * returned root.
     */
    @NonNull
    public static DialogUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_unregister, null, false);
        // Each lookup throws as soon as its view is absent, so only the first missing id is
        // reported, and the later lookups never run.
        int id = R.id.btn_left;
        ShapeTextView btnLeft = ViewBindings.findChildViewById(root, id);
        if (btnLeft == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.btn_right;
        ShapeTextView btnRight = ViewBindings.findChildViewById(root, id);
        if (btnRight == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.iv_delete;
        ImageView ivDelete = ViewBindings.findChildViewById(root, id);
        if (ivDelete == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.ll_content;
        ShapeLinearLayout llContent = ViewBindings.findChildViewById(root, id);
        if (llContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.tv_content;
        // findChildViewById is generic, and the declared type fixes the cast. A view under
        // tv_content that is not a QMUISpanTouchFixTextView throws ClassCastException at this
        // assignment.
        QMUISpanTouchFixTextView tvContent = ViewBindings.findChildViewById(root, id);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(root, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The ConstraintLayout cast happens only after all lookups succeed, so a missing child is
        // reported before a wrong root type.
        return new DialogUnregisterBinding((ConstraintLayout) root, btnLeft, btnRight, ivDelete, tvContent);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Public and unchecked: callers that build a holder directly must supply views that belong to
     * the same tree.
     */
    public DialogUnregisterBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeTextView btnLeft,
            @NonNull ShapeTextView btnRight,
            @NonNull ImageView ivDelete,
            @NonNull QMUISpanTouchFixTextView tvContent) {
        this.rootLayout = rootLayout;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivDelete = ivDelete;
        this.tvContent = tvContent;
    }
    /**
     * These final fields are assigned in the constructor above. Java permits declaring them after
     * it.
     */
    public final ShapeTextView btnLeft;
    public final ShapeTextView btnRight;
    public final ImageView ivDelete;
    public final QMUISpanTouchFixTextView tvContent;

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
