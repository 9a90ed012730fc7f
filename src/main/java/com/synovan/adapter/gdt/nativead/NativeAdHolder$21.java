package com.synovan.adapter.gdt.nativead;

class NativeAdHolder$21 implements Runnable {
    public final NativeAdHolder holder;

    public NativeAdHolder$21(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final void run() {
        // Pauses video playback only when adData exists; otherwise the task does nothing.
        if (this.holder.adData != null) {
            this.holder.adData.pauseVideo();
        }
    }
}
