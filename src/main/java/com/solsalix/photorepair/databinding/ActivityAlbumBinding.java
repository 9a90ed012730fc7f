package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.whcy.photorepair.R;

/**
 * 修复相册页，Tab2Fragment 放进 fl_content（即根布局）：对应 {@code activity_album.xml}，根布局为 {@code FrameLayout}。
 */
public final class ActivityAlbumBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    private ActivityAlbumBinding(FrameLayout rootLayout) {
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
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_album, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * FrameLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityAlbumBinding bind(@NonNull View rootView) {
        return new ActivityAlbumBinding((FrameLayout) rootView);
    }
}
