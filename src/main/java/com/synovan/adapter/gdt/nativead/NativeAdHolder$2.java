package com.synovan.adapter.gdt.nativead;

class NativeAdHolder$2 implements Runnable {
    public final NativeAdHolder holder;

    public NativeAdHolder$2(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final void run() {
        // Resumes the app download, and does nothing while adData is still null.
        if (this.holder.adData != null) {
            this.holder.adData.resumeAppDownload();
        }
    }
}
