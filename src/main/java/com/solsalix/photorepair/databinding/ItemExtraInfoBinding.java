package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 关于页附加信息条目：对应 {@code item_extra_info.xml}，根布局为 {@code TextView}。
 */
public final class ItemExtraInfoBinding implements ViewBinding {

    public final TextView rootLayout;

    private ItemExtraInfoBinding(TextView rootLayout) {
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
    public static ItemExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_extra_info, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * TextView throws ClassCastException.
     */
    @NonNull
    public static ItemExtraInfoBinding bind(@NonNull View rootView) {
        return new ItemExtraInfoBinding((TextView) rootView);
    }
}
