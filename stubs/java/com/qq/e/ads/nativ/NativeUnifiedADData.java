// Stand-in for GDT (Tencent Youlianghui) SDK's NativeUnifiedADData (not served by a registry):
// the members com.synovan's NativeAdHolder tasks call on a loaded native ad.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
    boolean isValid();

    int getECPM();

    void resume();

    void pauseVideo();

    void resumeAppDownload();

    void pauseAppDownload();

    void negativeFeedback();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerId);

    void destroy();
}
