package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 调色条目：对应 {@code item_color_grading.xml}，根布局为 {@code LinearLayout}。
 */
public final class ItemColorGradingBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    private ItemColorGradingBinding(LinearLayout rootLayout) {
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
    public static ItemColorGradingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_color_grading, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ItemColorGradingBinding bind(@NonNull View rootView) {
        return new ItemColorGradingBinding((LinearLayout) rootView);
    }
}
