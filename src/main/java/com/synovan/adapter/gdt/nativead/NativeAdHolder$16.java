package com.synovan.adapter.gdt.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;

import java.util.List;

/**
 * Defers view registration by capturing the activity, the container, the three view lists and the
 * binder source.
 */
class NativeAdHolder$16 implements Runnable {
    public final List clickViews;
    public final List creativeViews;
    public final List downloadViews;
    public final Object viewBinderSource;
    public final NativeAdHolder holder;
    public final Activity activity;
    public final ViewGroup container;

    public NativeAdHolder$16(NativeAdHolder nativeAdHolder, Activity activity, ViewGroup container, List clickViews, List creativeViews, List downloadViews, Object viewBinderSource) {
        this.holder = nativeAdHolder;
        this.activity = activity;
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.downloadViews = downloadViews;
        this.viewBinderSource = viewBinderSource;
    }

    @Override
    public final void run() {
        // The view binder is built only when this task runs, so the source object must still be
        // convertible at that point.
        this.holder.registerViews(this.activity, this.container, this.clickViews, this.creativeViews, this.downloadViews, ViewBinderFactory.createViewBinder(BridgeWrapper.covertToFunction(this.viewBinderSource)));
    }
}
