package org.dranetix.com.meizu.flyme.openidsdk;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;

/** The Flyme OpenID provider client OpenIdHelper uses: the cached id and the support check. */
public class b_2 {
    private static final String AUTHORITY = "com.meizu.flyme.openidsdk";
    private static b_2 instance;
    /** The cached "oaid" id; it starts expired so the first read queries the provider. */
    public OpenId b = new OpenId("oaid");
    private Boolean supported;

    public static synchronized b_2 b() {
        if (instance == null) instance = new b_2();
        return instance;
    }

    /** Whether the provider exists on this device; forceQuery checks again instead of the cache. */
    public boolean c(Context context, boolean forceQuery) {
        if (supported == null || forceQuery) {
            ProviderInfo info = context.getPackageManager().resolveContentProvider(AUTHORITY, 0);
            supported = info != null;
        }
        return supported;
    }

    /** Forgets the support answer after a failed query. */
    public void d(Context context) {
        supported = null;
    }

    /** Reads the first row's value, code and expired columns. */
    public static ValueData a(Cursor cursor) {
        ValueData data = new ValueData();
        if (cursor.moveToFirst()) {
            int i = cursor.getColumnIndex("value");
            if (i >= 0) data.a = cursor.getString(i);
            i = cursor.getColumnIndex("code");
            if (i >= 0) data.b = cursor.getInt(i);
            i = cursor.getColumnIndex("expired");
            if (i >= 0) data.c = cursor.getLong(i);
        }
        return data;
    }
}
