/*
 * Binds fragment_tab3, whose root is a FrameLayout with no required children. inflate loads the
 * layout under an optional parent, and bind only casts the root.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 未使用的第三页：对应 {@code fragment_tab3.xml}，根布局为 {@code FrameLayout}。
 */
public final class FragmentTab3Binding implements ViewBinding {

    public final FrameLayout rootLayout;

    private FragmentTab3Binding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * parent supplies LayoutParams while attachToRoot stays false. The root is added to parent
     * only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind only casts the root, so a wrong root type throws ClassCastException here, after any
        // attachment.
        return bind(root);
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * FrameLayout throws ClassCastException.
     */
    @NonNull
    public static FragmentTab3Binding bind(@NonNull View rootView) {
        return new FragmentTab3Binding((FrameLayout) rootView);
    }
}
