package org.dranetix.com.meizu.flyme.openidsdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Method;

public class OpenIdHelper {
    public static Method a;

    /**
     * Returns the cached id until it expires, then re-queries the Flyme provider; null if nothing
     * is cached or the query fails.
     */
    public static String b(Context context) {
        b_2 provider = b_2.b();
        Context applicationContext = context.getApplicationContext();
        OpenId openId = provider.b;
        String value = null;
        if (openId != null) {
            // openId.a is an expiry time in epoch milliseconds.
            if (openId.a > System.currentTimeMillis()) {
                // cached value is still valid
                value = openId.b;
            } else if (provider.c(applicationContext, true)) {
                Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                Cursor cursor = null;
                try {
                    cursor = applicationContext.getContentResolver()
                            .query(uri, null, null, new String[]{openId.c}, null);
                    if (cursor != null) {
                        ValueData data = b_2.a(cursor);
                        value = data.a;
                        openId.b = value;
                        openId.a = data.c;
                        // A status other than 1000 triggers provider.d and a new support check.
                        if (data.b != 1000) {
                            provider.d(applicationContext);
                            if (!provider.c(applicationContext, false)) {
                                "not support, forceQuery isSupported: ".concat(String.valueOf(provider.c(applicationContext, true)));
                            }
                        }
                    } else if (provider.c(applicationContext, false)) {
                        "forceQuery isSupported : ".concat(String.valueOf(provider.c(applicationContext, true)));
                    }
                } catch (Exception e) {
                    // Errors are swallowed; the method still returns whatever value was read.
                    e.getMessage();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return value;
    }

    public static final boolean a() {
        Context currentApplication = null;

        try {
            if (a == null) {
                // Looked up once by reflection and cached in a.
                a = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                a.setAccessible(true);
            }

            currentApplication = (Context) a.invoke((Object) null, new Object[0]);
        } catch (Exception exception) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + exception.toString());
        }

        // Without an application Context, support is reported as false.
        return currentApplication == null ? false : b_2.b().c(currentApplication, false);
    }
}
