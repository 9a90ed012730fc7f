/*
 * Holds the repair progress dialog's views: inflate builds the layout with no parent, and bind
 * requires only tv_progress before casting the root to LinearLayout and storing both. tvProgress
 * is the only child view exposed.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 修复进度弹窗：对应 {@code dialog_repairing.xml}，根布局为 {@code LinearLayout}。
 */
public final class DialogRepairingBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    /**
     * Never null once bind returns, because bind throws instead of constructing with a missing
     * tv_progress.
     */
    public final TextView tvProgress;

    private DialogRepairingBinding(LinearLayout rootLayout, TextView tvProgress) {
        this.rootLayout = rootLayout;
        this.tvProgress = tvProgress;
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
    public static DialogRepairingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML root's layout_ attributes produce no LayoutParams on the
        // returned view.
        return bind(inflater.inflate(R.layout.dialog_repairing, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static DialogRepairingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single required id, the error message can only ever name tv_progress; the
            // root cast still runs after it is found.
            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }
            return new DialogRepairingBinding((LinearLayout) rootView, tvProgress);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
