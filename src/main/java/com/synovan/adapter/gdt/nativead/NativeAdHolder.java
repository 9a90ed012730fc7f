/*
 * Wraps one native ad object and reports its exposure and clicks through two callbacks. The nested
 * Runnables and Callables each keep only the holder and read its adData field when they run, so a
 * mediation layer can build them early and run them later. The pause, resume, destroy, feedback
 * and download tasks skip a null adData, while the win and loss notices call straight through.
 * AdEventForwarder feeds the ad's own exposure and click events into the same callbacks that
 * registerViews uses. getCpm supplies both the bid value and the win price.
 */
package com.synovan.adapter.gdt.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.adapter.gdt.base.proto.BridgeWrapper;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * Holds one loaded GDT native ad for the GroMore adapter; the nested tasks below act on it.
 * onShow / onClick are told when the ad is exposed or clicked.
 * Some tasks come twice and do the same; the second one's name starts with Other.
 */
public class NativeAdHolder {
    /**
     * Set from outside. It is null until an ad is loaded, and the readers here treat null as no
     * ad, apart from the win and loss tasks.
     */
    public NativeUnifiedADData adData;
    /**
     * Returned as is by fetchExtraValue and cleared only by DestroyAndReleaseTask.
     */
    public Object heldReference;
    /**
     * Either callback may be null, and the notify methods then do nothing.
     */
    public Runnable onShow;
    public Runnable onClick;

    /** The ad's bid value (its eCPM). */
    public Object fetchValue() {
        // Boxes the double from getCpm, so callers get a Double, which is 0.0 when there is no ad.
        return getCpm();
    }

    /** The extra object kept with the ad. */
    public Object fetchExtraValue() {
        return heldReference;
    }

    public double getCpm() {
        // With no ad the bid is 0 rather than an exception. The value is read afresh on every
        // call, so it follows whatever adData currently holds.
        return adData == null ? 0 : adData.getECPM();
    }

    /** Every given view reports a click; registering counts as the ad being shown. */
    public void registerViews(Activity activity, ViewGroup container, List clickViews, List creativeViews,
                              List downloadViews, Function<Object, Object> viewBinder) {
        // The three lists are handled alike and in this order. A null list is skipped, and an
        // entry that is not a View is ignored.
        for (List views : new List[]{clickViews, creativeViews, downloadViews}) {
            if (views == null) continue;
            for (Object view : views) {
                // setOnClickListener replaces any listener the view already had. A view that sits
                // in two lists still ends up with one listener, so one tap reports one click.
                if (view instanceof View) ((View) view).setOnClickListener(v -> notifyOnClickAd());
            }
        }
        // Runs once per call, even when every list was null or empty. Nothing records that onShow
        // already ran, so each call and each exposure event from AdEventForwarder runs it again.
        notifyOnShowAd();
    }

    public void notifyOnShowAd() {
        if (onShow != null) onShow.run();
    }

    public void notifyOnClickAd() {
        if (onClick != null) onClick.run();
    }

    /**
     * Callable that returns the holder's fetchValue result whenever a caller runs it.
     */
    static class FetchValueCallable implements Callable {
        /**
         * Each task keeps the holder rather than adData, so it acts on whatever adData holds when
         * it runs, not when it was built.
         */
        public final NativeAdHolder holder;

        public FetchValueCallable(NativeAdHolder nativeAdHolder) {
            this.holder = nativeAdHolder;
        }

        @Override
        public final Object call() {
            // Never null: with no ad the value is 0.0 from getCpm.
            return this.holder.fetchValue();
        }
    }

    static class ResumeAppDownloadTask implements Runnable {
        public final NativeAdHolder holder;

        public ResumeAppDownloadTask(NativeAdHolder nativeAdHolder) {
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

    /**
     * The price comes from getCpm when the task runs, so a cpm that changes after the task is
     * built is the one reported.
     */
    static class SendWinNotificationTask implements Runnable {
        public final NativeAdHolder holder;

        public SendWinNotificationTask(NativeAdHolder nativeAdHolder) {
            this.holder = nativeAdHolder;
        }

        @Override
        public final void run() {
            // Requires adData to be set. The int cast truncates, so 12.9 reports 12.
            this.holder.adData.sendWinNotification((int) this.holder.getCpm());
        }
    }

    static class SendLossNotificationTask implements Runnable {
        /**
         * Captured at construction and passed through unchanged as the middle argument of the loss
         * notice.
         */
        public final int lossReason;
        public final NativeAdHolder holder;

        public SendLossNotificationTask(NativeAdHolder nativeAdHolder, int lossReason) {
            this.holder = nativeAdHolder;
            this.lossReason = lossReason;
        }

        @Override
        public final void run() {
            // Requires adData to be set. The first argument is always 0 and the last is always null.
            this.holder.adData.sendLossNotification(0, this.lossReason, null);
        }
    }

    static class NegativeFeedbackTask implements Runnable {
        public final NativeAdHolder holder;

        public NegativeFeedbackTask(NativeAdHolder nativeAdHolder) {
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

    /**
     * Defers view registration by capturing the activity, the container, the three view lists and the
     * binder bridge.
     */
    static class RegisterViewsWithBridgeTask implements Runnable {
        /**
         * The constructor keeps the given list references without copying, so items added to these
         * lists before run are also registered.
         */
        public final List clickViews;
        public final List creativeViews;
        public final List downloadViews;
        /**
         * Kept unconverted until run, so conversion happens on whatever thread runs the task.
         */
        public final Bridge viewBinderBridge;
        public final NativeAdHolder holder;
        public final Activity activity;
        public final ViewGroup container;

        public RegisterViewsWithBridgeTask(NativeAdHolder nativeAdHolder, Activity activity, ViewGroup container, List clickViews, List creativeViews, List downloadViews, Bridge viewBinderBridge) {
            this.holder = nativeAdHolder;
            this.activity = activity;
            this.container = container;
            this.clickViews = clickViews;
            this.creativeViews = creativeViews;
            this.downloadViews = downloadViews;
            this.viewBinderBridge = viewBinderBridge;
        }

        @Override
        public final void run() {
            // The bridge is converted and the view binder is built only when this task runs, so the
            // bridge must still be usable then.
            this.holder.registerViews(this.activity, this.container, this.clickViews, this.creativeViews, this.downloadViews, ViewBinderFactory.createViewBinder(BridgeWrapper.covertToFunction(this.viewBinderBridge)));
        }
    }

    static class ResumeTask implements Runnable {
        public final NativeAdHolder holder;

        public ResumeTask(NativeAdHolder nativeAdHolder) {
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

    static class PauseVideoTask implements Runnable {
        public final NativeAdHolder holder;

        public PauseVideoTask(NativeAdHolder nativeAdHolder) {
            this.holder = nativeAdHolder;
        }

        @Override
        public final void run() {
            // Pauses video playback, and does nothing while adData is null.
            if (this.holder.adData != null) {
                this.holder.adData.pauseVideo();
            }
        }
    }

    static class DestroyTask implements Runnable {
        public final NativeAdHolder holder;

        public DestroyTask(NativeAdHolder nativeAdHolder) {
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

    static class PauseAppDownloadTask implements Runnable {
        public final NativeAdHolder holder;

        public PauseAppDownloadTask(NativeAdHolder nativeAdHolder) {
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

    static class OtherResumeAppDownloadTask implements Runnable {
        public final NativeAdHolder holder;

        public OtherResumeAppDownloadTask(NativeAdHolder nativeAdHolder) {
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

    /**
     * Answers with one of the two ready-status constants, boxed as Object. The ad is checked again
     * on every call, so an ad that stops being valid turns the answer to not ready.
     */
    static class IsReadyCallable implements Callable {
        public final NativeAdHolder holder;

        public IsReadyCallable(NativeAdHolder nativeAdHolder) {
            this.holder = nativeAdHolder;
        }

        @Override
        public final Object call() {
            // An adData that exists but is not valid counts as not ready, the same as a missing one.
            if (this.holder.adData == null || !this.holder.adData.isValid()) {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
    }

    static class OtherSendWinNotificationTask implements Runnable {
        public final NativeAdHolder holder;

        public OtherSendWinNotificationTask(NativeAdHolder nativeAdHolder) {
            this.holder = nativeAdHolder;
        }

        @Override
        public final void run() {
            // Requires adData to be set. The int cast truncates, so a cpm of 12.9 reports 12.
            this.holder.adData.sendWinNotification((int) this.holder.getCpm());
        }
    }

    static class OtherSendLossNotificationTask implements Runnable {
        /**
         * Captured at construction and passed through unchanged, as in SendLossNotificationTask.
         */
        public final int lossReason;
        public final NativeAdHolder holder;

        public OtherSendLossNotificationTask(NativeAdHolder nativeAdHolder, int lossReason) {
            this.holder = nativeAdHolder;
            this.lossReason = lossReason;
        }

        @Override
        public final void run() {
            // Requires adData to be set. The first argument is always 0 and the last is always null.
            this.holder.adData.sendLossNotification(0, this.lossReason, null);
        }
    }

    static class OtherNegativeFeedbackTask implements Runnable {
        public final NativeAdHolder holder;

        public OtherNegativeFeedbackTask(NativeAdHolder nativeAdHolder) {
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

    /**
     * Defers view registration by capturing the activity, the container, the three view lists and the
     * binder source.
     */
    static class RegisterViewsWithSourceTask implements Runnable {
        public final List clickViews;
        public final List creativeViews;
        public final List downloadViews;
        /**
         * Any object. It is handed to covertToFunction only in run, and a null result there still
         * yields a usable binder through ViewBinderFactory.
         */
        public final Object viewBinderSource;
        public final NativeAdHolder holder;
        public final Activity activity;
        public final ViewGroup container;

        public RegisterViewsWithSourceTask(NativeAdHolder nativeAdHolder, Activity activity, ViewGroup container, List clickViews, List creativeViews, List downloadViews, Object viewBinderSource) {
            this.holder = nativeAdHolder;
            this.activity = activity;
            this.container = container;
            this.clickViews = clickViews;
            this.creativeViews = creativeViews;
            this.downloadViews = downloadViews;
            this.viewBinderSource = viewBinderSource;
        }

        @Override
        public final void run() {
            // The view binder is built only when this task runs, so the source object must still be
            // convertible at that point.
            this.holder.registerViews(this.activity, this.container, this.clickViews, this.creativeViews, this.downloadViews, ViewBinderFactory.createViewBinder(BridgeWrapper.covertToFunction(this.viewBinderSource)));
        }
    }

    /**
     * Forwards exposure and click events to the holder's notify methods. Status changes and errors are
     * ignored.
     */
    static class AdEventForwarder implements NativeADEventListener {
        public final NativeAdHolder holder;

        @Override
        public final void onADStatusChanged() {
        }

        public AdEventForwarder(NativeAdHolder nativeAdHolder) {
            this.holder = nativeAdHolder;
        }

        @Override
        public final void onADExposed() {
            // The ad's own exposure signal. It reaches the same onShow that registerViews runs,
            // and nothing here counts exposures.
            this.holder.notifyOnShowAd();
        }

        @Override
        public final void onADClicked() {
            // Clicks from the ad's events and taps on the registered views both end here, so
            // onClick cannot tell them apart.
            this.holder.notifyOnClickAd();
        }

        @Override
        public final void onADError(AdError adError) {
        }
    }

    /**
     * Callable that returns the holder's fetchExtraValue result whenever a caller runs it.
     */
    static class FetchExtraValueCallable implements Callable {
        public final NativeAdHolder holder;

        public FetchExtraValueCallable(NativeAdHolder nativeAdHolder) {
            this.holder = nativeAdHolder;
        }

        @Override
        public final Object call() {
            // Returns heldReference as is, which is null once DestroyAndReleaseTask has run.
            return this.holder.fetchExtraValue();
        }
    }

    static class OtherResumeTask implements Runnable {
        public final NativeAdHolder holder;

        public OtherResumeTask(NativeAdHolder nativeAdHolder) {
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

    static class OtherPauseVideoTask implements Runnable {
        public final NativeAdHolder holder;

        public OtherPauseVideoTask(NativeAdHolder nativeAdHolder) {
            this.holder = nativeAdHolder;
        }

        @Override
        public final void run() {
            // Pauses video playback only when adData exists; otherwise the task does nothing.
            if (this.holder.adData != null) {
                this.holder.adData.pauseVideo();
            }
        }
    }

    /**
     * Unlike DestroyTask, this also drops heldReference, so FetchExtraValueCallable returns null
     * afterwards.
     */
    static class DestroyAndReleaseTask implements Runnable {
        public final NativeAdHolder holder;

        public DestroyAndReleaseTask(NativeAdHolder nativeAdHolder) {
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

    static class OtherPauseAppDownloadTask implements Runnable {
        public final NativeAdHolder holder;

        public OtherPauseAppDownloadTask(NativeAdHolder nativeAdHolder) {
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
}
