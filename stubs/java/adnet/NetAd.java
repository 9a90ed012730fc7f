// Stand-in for the ad network SDK behind the ad SDK's normal-mode ads: one filled ad with a plain
// placeholder creative (a solid-colour view labelled "AD" with a close button). Feed and splash
// creatives fill the given container, interstitial and reward ones cover the activity's content.
// All but feed close themselves after AdNet.showMillis; a reward ad reports its reward on close.
package adnet;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class NetAd {
    private static final int[] COLORS = {0xFF3F51B5, 0xFF009688, 0xFFE91E63, 0xFFFF9800};
    private static final String[] LABELS = {"AD", "AD  插屏", "AD  激励视频", "AD  开屏"};

    public final int type;
    public final String id;
    private View view;
    private AdNet.ShowListener listener;
    private boolean finished, destroyed;

    NetAd(int type, String id) {
        this.type = type;
        this.id = id;
    }

    /** The creative once shown, else null. */
    public View getView() {
        return view;
    }

    /** container: where a feed or splash creative goes; null covers the activity's content. */
    public void show(Activity activity, ViewGroup container, AdNet.ShowListener showListener) {
        if (destroyed || view != null || activity.isFinishing() || activity.isDestroyed()) {
            showListener.onError(40002, "ad cannot be shown");
            return;
        }
        listener = showListener;
        float dp = activity.getResources().getDisplayMetrics().density;
        FrameLayout creative = new FrameLayout(activity);
        creative.setBackgroundColor(COLORS[type]);
        creative.setClickable(true);
        creative.setElevation(100 * dp);
        TextView label = new TextView(activity);
        label.setText(LABELS[type]);
        label.setTextColor(Color.WHITE);
        label.setTextSize(type == AdNet.FEED ? 20 : 32);
        creative.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText(type == AdNet.SPLASH ? "跳过" : "×");
        close.setContentDescription("close");
        close.setTextColor(Color.WHITE);
        close.setTextSize(18);
        close.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
        close.setOnClickListener(x -> finish());
        creative.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ViewGroup parent = container != null ? container : activity.findViewById(android.R.id.content);
        parent.addView(creative, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, type == AdNet.FEED ? (int) (120 * dp) : ViewGroup.LayoutParams.MATCH_PARENT));
        view = creative;
        AdNet.showing.add(this);
        AdNet.shown.add(AdNet.NAMES[type]);
        showListener.onShow();
        if (type != AdNet.FEED) new Handler(Looper.getMainLooper()).postDelayed(this::finish, AdNet.showMillis);
    }

    void finish() {
        if (finished || destroyed || listener == null) return;
        finished = true;
        remove();
        if (type == AdNet.REWARD) listener.onReward();
        listener.onClose();
    }

    public void destroy() {
        destroyed = true;
        remove();
    }

    private void remove() {
        AdNet.showing.remove(this);
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
