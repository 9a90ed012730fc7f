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

    public NativeAdHolder$16(NativeAdHolder nativeAdHolder, Activity activity, ViewGroup viewGroup, List list, List list2, List list3, Object obj) {
        this.holder = nativeAdHolder;
        this.activity = activity;
        this.container = viewGroup;
        this.clickViews = list;
        this.creativeViews = list2;
        this.downloadViews = list3;
        this.viewBinderSource = obj;
    }

    @Override
    public final void run() {
        // The view binder is built only when this task runs, so the source object must still be
        // convertible at that point.
        this.holder.registerViews(this.activity, this.container, this.clickViews, this.creativeViews, this.downloadViews, ViewBinderFactory.createViewBinder(BridgeWrapper.covertToFunction(this.viewBinderSource)));
    }
}
