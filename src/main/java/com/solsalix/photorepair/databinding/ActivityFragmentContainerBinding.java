package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 空页面容器：对应 {@code activity_fragment_container.xml}，根布局为 {@code FrameLayout}。
 */
public final class ActivityFragmentContainerBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    private ActivityFragmentContainerBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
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
    public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_fragment_container, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * FrameLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
        return new ActivityFragmentContainerBinding((FrameLayout) rootView);
    }
}
