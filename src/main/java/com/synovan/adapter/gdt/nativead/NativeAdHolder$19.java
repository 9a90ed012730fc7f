package com.synovan.adapter.gdt.nativead;

import java.util.concurrent.Callable;

/**
 * Callable that returns the holder's fetchExtraValue result whenever a caller runs it.
 */
class NativeAdHolder$19 implements Callable {
    public final NativeAdHolder holder;

    public NativeAdHolder$19(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final Object call() {
        return this.holder.fetchExtraValue();
    }
}
