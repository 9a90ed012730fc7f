package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 空状态：对应 {@code layout_empty.xml}，根布局为 {@code TextView}。
 */
public final class LayoutEmptyBinding implements ViewBinding {

    public final TextView rootLayout;

    private LayoutEmptyBinding(TextView rootLayout) {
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
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_empty, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * TextView throws ClassCastException.
     */
    @NonNull
    public static LayoutEmptyBinding bind(@NonNull View rootView) {
        return new LayoutEmptyBinding((TextView) rootView);
    }
}
