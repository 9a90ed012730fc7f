package com.synovan.adapter.gdt.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;

import java.util.List;

/**
 * Defers view registration by capturing the activity, the container, the three view lists and the
 * binder bridge.
 */
class NativeAdHolder$6 implements Runnable {
    public final List clickViews;
    public final List creativeViews;
    public final List downloadViews;
    public final Bridge viewBinderBridge;
    public final NativeAdHolder holder;
    public final Activity activity;
    public final ViewGroup container;

    public NativeAdHolder$6(NativeAdHolder nativeAdHolder, Activity activity, ViewGroup container, List clickViews, List creativeViews, List downloadViews, Bridge viewBinderBridge) {
        this.holder = nativeAdHolder;
        this.activity = activity;
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.downloadViews = downloadViews;
        this.viewBinderBridge = viewBinderBridge;
    }

    @Override
    public final void run() {
        // The bridge is converted and the view binder is built only when this task runs, so the
        // bridge must still be usable then.
        this.holder.registerViews(this.activity, this.container, this.clickViews, this.creativeViews, this.downloadViews, ViewBinderFactory.createViewBinder(BridgeWrapper.covertToFunction(this.viewBinderBridge)));
    }
}
