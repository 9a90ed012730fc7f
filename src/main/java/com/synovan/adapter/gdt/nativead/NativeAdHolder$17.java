package com.synovan.adapter.gdt.nativead;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * Forwards exposure and click events to the holder's notify methods. Status changes and errors are
 * ignored.
 */
class NativeAdHolder$17 implements NativeADEventListener {
    public final NativeAdHolder holder;

    @Override
    public final void onADStatusChanged() {
    }

    public NativeAdHolder$17(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final void onADExposed() {
        this.holder.notifyOnShowAd();
    }

    @Override
    public final void onADClicked() {
        this.holder.notifyOnClickAd();
    }

    @Override
    public final void onADError(AdError adError) {
    }
}
