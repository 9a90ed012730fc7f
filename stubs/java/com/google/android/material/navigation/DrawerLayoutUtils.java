// Stand-in for Material Components' DrawerLayoutUtils (added after Material 1.4.0, the version
// this app builds with): the animator listener that fades a DrawerLayout's scrim out.
package com.google.android.material.navigation;

import android.animation.ValueAnimator;
import android.graphics.Color;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerLayoutUtils {
    private static final int DEFAULT_SCRIM_ALPHA = 0x99;

    public static ValueAnimator.AnimatorUpdateListener getScrimCloseAnimatorUpdateListener(DrawerLayout drawerLayout) {
        return animation -> drawerLayout.setScrimColor(
                Color.argb(Math.round(DEFAULT_SCRIM_ALPHA * (1 - animation.getAnimatedFraction())), 0, 0, 0));
    }
}
