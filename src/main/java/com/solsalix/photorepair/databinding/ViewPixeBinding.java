package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * BeautyView 的内容：强度滑条与条目列表：对应 {@code view_pixe.xml}，根布局为 {@code LinearLayout}。
 */
public final class ViewPixeBinding implements ViewBinding {

    /**
     * This is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SeekBar seekbarProgress;
    @NonNull
    public final RecyclerView recyclerView;

    private ViewPixeBinding(@NonNull LinearLayout rootLayout, @NonNull SeekBar seekbarProgress, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.seekbarProgress = seekbarProgress;
        this.recyclerView = recyclerView;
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
    public static ViewPixeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_pixe, null, false));
    }

    /**
     * Binds a view inflated from view_pixe. The first missing id aborts with a NullPointerException;
     * a root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ViewPixeBinding bind(@NonNull View rootView) {
        int id = R.id.seekbarProgress;
        SeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
        if (seekbarProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ViewPixeBinding((LinearLayout) rootView, seekbarProgress, recyclerView);
    }
}
