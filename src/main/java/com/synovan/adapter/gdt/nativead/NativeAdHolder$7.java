package com.synovan.adapter.gdt.nativead;

class NativeAdHolder$7 implements Runnable {
    public final NativeAdHolder holder;

    public NativeAdHolder$7(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final void run() {
        // Resumes the ad through adData, and does nothing while adData is null.
        if (this.holder.adData != null) {
            this.holder.adData.resume();
        }
    }
}
