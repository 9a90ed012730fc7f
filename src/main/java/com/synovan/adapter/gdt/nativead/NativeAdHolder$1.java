package com.synovan.adapter.gdt.nativead;

import java.util.concurrent.Callable;

/**
 * Callable that returns the holder's fetchValue result whenever a caller runs it.
 */
class NativeAdHolder$1 implements Callable {
    public final NativeAdHolder holder;

    public NativeAdHolder$1(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final Object call() {
        return this.holder.fetchValue();
    }
}
