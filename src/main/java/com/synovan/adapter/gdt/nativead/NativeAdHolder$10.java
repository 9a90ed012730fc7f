package com.synovan.adapter.gdt.nativead;

class NativeAdHolder$10 implements Runnable {
    public final NativeAdHolder holder;

    public NativeAdHolder$10(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final void run() {
        // Pauses the app download, and does nothing while adData is still null.
        if (this.holder.adData != null) {
            this.holder.adData.pauseAppDownload();
        }
    }
}
