package com.synovan.adapter.gdt.nativead;

class NativeAdHolder$4 implements Runnable {
    public final int lossReason;
    public final NativeAdHolder holder;

    public NativeAdHolder$4(NativeAdHolder nativeAdHolder, int lossReason) {
        this.holder = nativeAdHolder;
        this.lossReason = lossReason;
    }

    @Override
    public final void run() {
        // Requires adData to be set. The first argument is always 0 and the last is always null.
        this.holder.adData.sendLossNotification(0, this.lossReason, null);
    }
}
