/*
 * Binds dialog_reward_video_tip in one step. inflate loads the layout detached, requires
 * must_tip_tv, and wraps it with the root cast to FrameLayout. The public constructor also lets a
 * holder be built from views found elsewhere.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 激励视频提示弹窗：根布局为 {@code FrameLayout}。
 */
public final class DialogRewardVideoTipBinding implements ViewBinding {

    /**
     * Inflates dialog_reward_video_tip with no parent; the caller attaches the returned root.
     */
    @NonNull
    public static DialogRewardVideoTipBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from its layout attributes until the
        // caller attaches it.
        View root = inflater.inflate(R.layout.dialog_reward_video_tip, null, false);
        int id = R.id.must_tip_tv;
        TextView mustTipTv = ViewBindings.findChildViewById(root, id);
        if (mustTipTv == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast runs after the child check, so a missing must_tip_tv is reported first.
        return new DialogRewardVideoTipBinding((FrameLayout) root, mustTipTv);
    }

    public final FrameLayout rootLayout;

    public DialogRewardVideoTipBinding(@NonNull FrameLayout rootLayout, @NonNull TextView mustTipTv) {
        this.rootLayout = rootLayout;
        this.mustTipTv = mustTipTv;
    }
    public final TextView mustTipTv;

    /**
     * getRoot returns FrameLayout, a covariant override of ViewBinding's View-typed method, so
     * callers of this class get the typed root without a cast.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
