package com.synovan.adapter.gdt.nativead;

class NativeAdHolder$5 implements Runnable {
    public final NativeAdHolder holder;

    public NativeAdHolder$5(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final void run() {
        // Sends negative feedback for this ad, and is skipped while adData is null.
        if (this.holder.adData != null) {
            this.holder.adData.negativeFeedback();
        }
    }
}
