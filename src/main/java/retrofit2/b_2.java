package retrofit2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

/**
 * Helpers for API 26 notification-channel and foreground-service calls; callers must check the SDK
 * level.
 */
public abstract class b_2 {
    public static NotificationChannel a(String id, int importance) {
        return new NotificationChannel(id, "com.luck.picture.lib", importance);
    }

    public static void d(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static void e(Context context, Intent intent) {
        // The started service must call startForeground soon, or the system raises an error.
        context.startForegroundService(intent);
    }

    public static void f(NotificationChannel channel) {
        channel.canBypassDnd();
    }
    public static void g(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static void h(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }
}
