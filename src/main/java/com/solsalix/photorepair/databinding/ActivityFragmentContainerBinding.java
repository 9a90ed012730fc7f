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

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final FrameLayout rootLayout;

    private ActivityFragmentContainerBinding(@NonNull FrameLayout rootLayout) {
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
     * Binds a view inflated from activity_fragment_container. The first missing id aborts with a NullPointerException;
     * a root that is not a FrameLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityFragmentContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityFragmentContainerBinding((FrameLayout) rootView);
    }
}
