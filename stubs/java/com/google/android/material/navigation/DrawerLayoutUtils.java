// Stand-in for Material Components' DrawerLayoutUtils (added after Material 1.4.0, the version
// this app builds with): the animator listener that fades a DrawerLayout's scrim out.
package com.google.android.material.navigation;

import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerLayoutUtils {
    private static final int DEFAULT_SCRIM_ALPHA = 0x99;

    public static ValueAnimator.AnimatorUpdateListener getScrimCloseAnimatorUpdateListener(DrawerLayout drawerLayout) {
        // Called by reflection: DrawerLayout 1.1.1's Openable supertype is missing from the
        // customview 1.0.0 on the compile classpath, so javac cannot resolve its members.
        Object layout = drawerLayout;
        return animation -> {
            try {
                layout.getClass().getMethod("setScrimColor", int.class).invoke(layout,
                        Color.argb(Math.round(DEFAULT_SCRIM_ALPHA * (1 - animation.getAnimatedFraction())), 0, 0, 0));
            } catch (ReflectiveOperationException e) {
                // A failed lookup or call throws from the animation frame; Material's class calls
                // setScrimColor directly.
                throw new IllegalStateException(e);
            }
        };
    }
}
