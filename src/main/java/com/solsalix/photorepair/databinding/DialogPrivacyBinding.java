/*
 * Wraps a view tree already inflated from dialog_privacy. No inflate method is provided, so
 * callers inflate the layout themselves and pass the root to bind. bind checks four children in
 * order, throws naming the first that is absent, and then casts the root to FrameLayout.
 */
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

    public final FrameLayout rootLayout;
    public final TextView title;
    public final TextView tvUser;
    public final TextView content;
    /**
     * Typed as FrameLayout, which is a ViewGroup, so callers can add child views into this slot.
     */
    public final FrameLayout privacyActionContainer;

    /**
     * Private, so instances exist only after bind has found every child.
     */
    private DialogPrivacyBinding(FrameLayout rootLayout, TextView title, TextView tvUser, TextView content, FrameLayout privacyActionContainer) {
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
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * FrameLayout throws ClassCastException.
     */
    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress, so the single throw after the block reports the
        // right view.
        int id;
        // Lookups run in the order title, tv_user, content, privacy_action_container. A failure
        // breaks out at once, and later ids are not checked.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.privacy_action_container;
            FrameLayout privacyActionContainer = ViewBindings.findChildViewById(rootView, id);
            if (privacyActionContainer == null) {
                break missingId;
            }
            // The root cast comes after every lookup, so a missing child is reported before a
            // wrong root type.
            return new DialogPrivacyBinding((FrameLayout) rootView, title, tvUser, content, privacyActionContainer);
        }
        // getResourceName converts the failing id to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
