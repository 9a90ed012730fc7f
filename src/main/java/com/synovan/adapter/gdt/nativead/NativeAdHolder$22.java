package com.synovan.adapter.gdt.nativead;

class NativeAdHolder$22 implements Runnable {
    public final NativeAdHolder holder;

    public NativeAdHolder$22(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final void run() {
        // Destroys adData but keeps the field set, then clears heldReference. Each null check is
        // independent.
        if (this.holder.adData != null) {
            this.holder.adData.destroy();
        }
        if (this.holder.heldReference != null) {
            this.holder.heldReference = null;
        }
    }
}
