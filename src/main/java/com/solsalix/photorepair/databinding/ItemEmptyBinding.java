package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 空列表条目：对应 {@code item_empty.xml}，根布局为 {@code TextView}。
 */
public final class ItemEmptyBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final TextView rootLayout;

    private ItemEmptyBinding(@NonNull TextView rootLayout) {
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
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_empty, null, false));
    }

    /**
     * Binds a view inflated from item_empty. The first missing id aborts with a NullPointerException;
     * a root that is not a TextView throws ClassCastException.
     */
    @NonNull
    public static ItemEmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemEmptyBinding((TextView) rootView);
    }
}
