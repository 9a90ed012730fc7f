/*
 * Reads the device OAID from the Flyme open-id content provider through the singleton
 * OpenIdProviderClient, which holds the cached OpenId record and the support state. readOaid
 * returns the cached value while it has not expired. Otherwise it queries the provider, writes the
 * new value and expiry back into that shared record, and resets the support check when the status
 * is not 1000. isSupported finds the running application by reflection and asks the same client
 * whether the provider is available.
 */
package org.dranetix.com.meizu.flyme.openidsdk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Method;

public class OpenIdHelper {
    /**
     * Reflective handle to ActivityThread.currentApplication, filled lazily by isSupported and
     * reused afterwards.
     */
    public static Method currentApplicationMethod;

    /**
     * Returns null when the client has no OpenId record, when the provider is unsupported, when
     * the query gives no cursor, or when the query throws.
     */
    public static String readOaid(Context context) {
        OpenIdProviderClient provider = OpenIdProviderClient.getInstance();
        Context applicationContext = context.getApplicationContext();
        OpenId openId = provider.oaid;
        String value = null;
        if (openId != null) {
            // openId.expiredTime is an expiry time in epoch milliseconds.
            if (openId.expiredTime > System.currentTimeMillis()) {
                // cached value is still valid
                value = openId.value;
            } else if (provider.isSupported(applicationContext, true)) {
                // The record's type is passed as the only selection argument, so the provider
                // picks which identifier to return.
                Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                Cursor cursor = null;
                try {
                    cursor = applicationContext.getContentResolver()
                            .query(uri, null, null, new String[]{openId.type}, null);
                    if (cursor != null) {
                        ValueData data = OpenIdProviderClient.readValueData(cursor);
                        value = data.value;
                        openId.value = value;
                        openId.expiredTime = data.expired;
                        // A status other than 1000 triggers provider.clearSupported and a new support check.
                        if (data.code != 1000) {
                            provider.clearSupported(applicationContext);
                            if (!provider.isSupported(applicationContext, false)) {
                                "not support, forceQuery isSupported: ".concat(String.valueOf(provider.isSupported(applicationContext, true)));
                            }
                        }
                    } else if (provider.isSupported(applicationContext, false)) {
                        "forceQuery isSupported : ".concat(String.valueOf(provider.isSupported(applicationContext, true)));
                    }
                } catch (Exception e) {
                    e.getMessage();
                } finally {
                    // Closing in finally releases the cursor even when reading it throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return value;
    }

    public static final boolean isSupported() {
        Context currentApplication = null;

        try {
            if (currentApplicationMethod == null) {
                // Looked up once by reflection and cached in currentApplicationMethod.
                currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                currentApplicationMethod.setAccessible(true);
            }

            // Invoked statically with no arguments. A null result or any reflection failure leads
            // to returning false.
            currentApplication = (Context) currentApplicationMethod.invoke((Object) null, new Object[0]);
        } catch (Exception exception) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + exception.toString());
        }

        return currentApplication == null ? false : OpenIdProviderClient.getInstance().isSupported(currentApplication, false);
    }
}
