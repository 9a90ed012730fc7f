package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 广告条目：对应 {@code item_ad.xml}，根布局为 {@code FrameLayout}。
 */
public final class ItemAdBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    private ItemAdBinding(FrameLayout rootLayout) {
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
    public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_ad, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * FrameLayout throws ClassCastException.
     */
    @NonNull
    public static ItemAdBinding bind(@NonNull View rootView) {
        return new ItemAdBinding((FrameLayout) rootView);
    }
}
