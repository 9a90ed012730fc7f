package com.synovan.adapter.gdt.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;
import java.util.function.Function;

/**
 * Holds one loaded GDT native ad for the GroMore adapter; the NativeAdHolder$N tasks act on it.
 * onShow / onClick are told when the ad is exposed or clicked.
 */
public class NativeAdHolder {
    public NativeUnifiedADData adData;
    public Object heldReference;
    public Runnable onShow;
    public Runnable onClick;

    /** The ad's bid value (its eCPM). */
    public Object fetchValue() {
        return getCpm();
    }

    /** The extra object kept with the ad. */
    public Object fetchExtraValue() {
        return heldReference;
    }

    public double getCpm() {
        return adData == null ? 0 : adData.getECPM();
    }

    /** Every given view reports a click; registering counts as the ad being shown. */
    public void registerViews(Activity activity, ViewGroup container, List clickViews, List creativeViews,
                              List downloadViews, Function<Object, Object> viewBinder) {
        for (List views : new List[]{clickViews, creativeViews, downloadViews}) {
            if (views == null) continue;
            for (Object view : views) {
                if (view instanceof View) ((View) view).setOnClickListener(v -> notifyOnClickAd());
            }
        }
        notifyOnShowAd();
    }

    public void notifyOnShowAd() {
        if (onShow != null) onShow.run();
    }

    public void notifyOnClickAd() {
        if (onClick != null) onClick.run();
    }
}
