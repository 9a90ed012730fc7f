package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 新用户免费修复卡弹窗：对应 {@code layout_free_dialog.xml}，根布局为 {@code FrameLayout}。
 */
public final class LayoutFreeDialogBinding implements ViewBinding {

    public final FrameLayout rootLayout;
    public final TextView btnReward;
    public final TextView btnGiveUp;
    public final ImageView ivClose;

    private LayoutFreeDialogBinding(FrameLayout rootLayout, TextView btnReward, TextView btnGiveUp, ImageView ivClose) {
        this.rootLayout = rootLayout;
        this.btnReward = btnReward;
        this.btnGiveUp = btnGiveUp;
        this.ivClose = ivClose;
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
    public static LayoutFreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_free_dialog, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * FrameLayout throws ClassCastException.
     */
    @NonNull
    public static LayoutFreeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_reward;
            TextView btnReward = ViewBindings.findChildViewById(rootView, id);
            if (btnReward == null) {
                break missingId;
            }
            id = R.id.btn_give_up;
            TextView btnGiveUp = ViewBindings.findChildViewById(rootView, id);
            if (btnGiveUp == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            return new LayoutFreeDialogBinding((FrameLayout) rootView, btnReward, btnGiveUp, ivClose);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
