// Stand-in for the ad network SDK behind the ad SDK's normal-mode ads (a native SDK that is not
// served and cannot run on the JVM). It fills every request with a plain placeholder creative
// (NetAd: a solid-colour view labelled "AD"), reports show, reward and close the way a network
// does, and answers the SDK's config: a businessId and whether the app runs in black mode.
package adnet;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AdNet {
    public static final int FEED = 0, INTERSTITIAL = 1, REWARD = 2, SPLASH = 3;
    static final String[] NAMES = {"feed", "interstitial", "reward", "splash"};

    /** Config answer "black mode" (the SDK then shows its house ads). Setting: -Dadnet.black=true. */
    public static boolean black = Boolean.getBoolean("adnet.black");
    /** Config answer businessId. Setting: -Dadnet.businessId=...; default "BID" + the app id. */
    public static String businessId = System.getProperty("adnet.businessId");
    /** Main-looper time a splash, interstitial or reward creative stays before it closes itself. */
    public static long showMillis = Long.getLong("adnet.showMillis", 1000L);

    /** Every creative shown so far, in order ("feed", "interstitial", "reward", "splash"): for tests. */
    public static final List<String> shown = new ArrayList<>();
    static final List<NetAd> showing = new ArrayList<>();
    private static String appId;
    private static int count;

    public interface ConfigListener { void onConfig(String businessId, boolean black); }

    public interface LoadListener {
        void onLoad(NetAd ad);
        void onError(int code, String message);
    }

    public interface ShowListener {
        void onShow();
        void onReward();
        void onClose();
        void onError(int code, String message);
    }

    private AdNet() {}

    public static void init(Context context, String appId) {
        AdNet.appId = appId == null ? "" : appId;
    }

    public static void requestConfig(ConfigListener listener) {
        listener.onConfig(businessId != null ? businessId : "BID" + appId, black);
    }

    /** Fills every request at once; fails only before init. */
    public static void load(int type, String slotId, LoadListener listener) {
        if (appId == null) {
            listener.onError(40001, "ad network not initialised");
            return;
        }
        listener.onLoad(new NetAd(type, "adnet-" + slotId + "-" + (++count)));
    }

    /** Ends every creative on screen now, as its own timer would (a reward ad rewards first). */
    public static void finishAll() {
        for (NetAd ad : new ArrayList<>(showing)) ad.finish();
    }
}
