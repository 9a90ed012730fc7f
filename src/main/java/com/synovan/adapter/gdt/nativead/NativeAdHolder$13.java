package com.synovan.adapter.gdt.nativead;

class NativeAdHolder$13 implements Runnable {
    public final NativeAdHolder holder;

    public NativeAdHolder$13(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final void run() {
        // Requires adData to be set. The int cast truncates, so a cpm of 12.9 reports 12.
        this.holder.adData.sendWinNotification((int) this.holder.getCpm());
    }
}
