/*
 * Thin static wrappers around notification-channel and service calls that exist only from API 26.
 * Each one makes a single platform call with either the given argument or a fixed one.
 */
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
public abstract class Api26Impl {
    public static NotificationChannel createNotificationChannel(String id, int importance) {
        // Only id and importance vary; the user-visible channel name is always this fixed string.
        return new NotificationChannel(id, "com.luck.picture.lib", importance);
    }

    /**
     * Channel settings such as this one take effect only if made before the channel is given to
     * the notification manager.
     */
    public static void setBlueLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // The started service must call startForeground soon, or the system raises an error.
        context.startForegroundService(intent);
    }

    public static void readBypassDnd(NotificationChannel channel) {
        channel.canBypassDnd();
    }
    public static void enableBypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static void setPrivateLockscreenVisibility(NotificationChannel channel) {
        // On a secure lock screen, private visibility shows that a notification exists but hides
        // its contents.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }
}
