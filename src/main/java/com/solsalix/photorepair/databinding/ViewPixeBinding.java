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

    public final LinearLayout rootLayout;
    public final SeekBar seekbarProgress;
    public final RecyclerView recyclerView;

    private ViewPixeBinding(LinearLayout rootLayout, SeekBar seekbarProgress, RecyclerView recyclerView) {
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
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ViewPixeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.seekbarProgress;
            SeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
            if (seekbarProgress == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ViewPixeBinding((LinearLayout) rootView, seekbarProgress, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
