package com.synovan.adapter.gdt.nativead;

class NativeAdHolder$9 implements Runnable {
    public final NativeAdHolder holder;

    public NativeAdHolder$9(NativeAdHolder nativeAdHolder) {
        this.holder = nativeAdHolder;
    }

    @Override
    public final void run() {
        // Destroys adData if present, and leaves heldReference untouched.
        if (this.holder.adData != null) {
            this.holder.adData.destroy();
        }
    }
}
