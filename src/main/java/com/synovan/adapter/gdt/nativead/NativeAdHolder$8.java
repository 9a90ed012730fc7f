package com.synovan.adapter.gdt.nativead;

class NativeAdHolder$8 implements Runnable {
    public final NativeAdHolder holder;

    public NativeAdHolder$8(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final void run() {
        // Pauses video playback, and does nothing while adData is null.
        if (this.holder.adData != null) {
            this.holder.adData.pauseVideo();
        }
    }
}
