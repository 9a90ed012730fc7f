package com.synovan.adapter.gdt.nativead;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

class NativeAdHolder$12 implements Callable {
    public final NativeAdHolder holder;

    public NativeAdHolder$12(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final Object call() {
        // An adData that exists but is not valid counts as not ready, the same as a missing one.
        if (this.holder.adData == null || !this.holder.adData.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
