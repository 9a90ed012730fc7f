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

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final FrameLayout rootLayout;

    private FragmentTab3Binding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view inflated from fragment_tab3. The first missing id aborts with a NullPointerException;
     * a root that is not a FrameLayout throws ClassCastException.
     */
    @NonNull
    public static FragmentTab3Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentTab3Binding((FrameLayout) rootView);
    }
}
