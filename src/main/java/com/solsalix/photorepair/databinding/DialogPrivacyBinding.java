package com.solsalix.photorepair.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 隐私协议弹窗：对应 {@code dialog_privacy.xml}，根布局为 {@code FrameLayout}。
 */
public final class DialogPrivacyBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView content;
    @NonNull
    public final FrameLayout privacyActionContainer;

    private DialogPrivacyBinding(@NonNull FrameLayout rootLayout, @NonNull TextView title, @NonNull TextView tvUser, @NonNull TextView content, @NonNull FrameLayout privacyActionContainer) {
        this.rootLayout = rootLayout;
        this.title = title;
        this.tvUser = tvUser;
        this.content = content;
        this.privacyActionContainer = privacyActionContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Binds a view inflated from dialog_privacy. The first missing id aborts with a NullPointerException;
     * a root that is not a FrameLayout throws ClassCastException.
     */
    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tv_user;
        TextView tvUser = ViewBindings.findChildViewById(rootView, id);
        if (tvUser == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.content;
        TextView content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.privacy_action_container;
        FrameLayout privacyActionContainer = ViewBindings.findChildViewById(rootView, id);
        if (privacyActionContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new DialogPrivacyBinding((FrameLayout) rootView, title, tvUser, content, privacyActionContainer);
    }
}
