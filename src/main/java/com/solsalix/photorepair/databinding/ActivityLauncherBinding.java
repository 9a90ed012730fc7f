/*
 * Gives typed access to activity_launcher's views: inflate builds the tree without a parent and
 * hands its root to bind, which finds each required child by id and either returns a binding or
 * throws. Fields are final and set once, so a binding stays tied to the tree it was built from.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 开屏页：对应 {@code activity_launcher.xml}，根布局为 {@code ConstraintLayout}。
 */
public final class ActivityLauncherBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final FrameLayout splashAdContainer;
    public final ProgressBar progressBar;

    /**
     * Private, so only bind builds instances, and only after both lookups succeeded; no field is
     * ever null.
     */
    private ActivityLauncherBinding(ConstraintLayout rootLayout, FrameLayout splashAdContainer, ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.splashAdContainer = splashAdContainer;
        this.progressBar = progressBar;
    }

    /**
     * Returns ConstraintLayout rather than View, so callers reach the root's constraint API
     * without a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The parent is null and attachToRoot is false, so the caller attaches the returned root.
     */
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_launcher, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * ConstraintLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.splash_ad_container;
            FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (splashAdContainer == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The root is cast only after both children were found, so an absent child is reported
            // before a wrong root type.
            return new ActivityLauncherBinding((ConstraintLayout) rootView, splashAdContainer, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
