/*
 * Keeps one shared client per process, created on the first getInstance. It caches whether the
 * provider's authority resolves on this device and holds the oaid record. readValueData turns a
 * provider cursor into a ValueData. The support answer stays cached until clearSupported or a
 * forced check replaces it.
 */
package org.dranetix.com.meizu.flyme.openidsdk;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;

/** The Flyme OpenID provider client OpenIdHelper uses: the cached id and the support check. */
public class OpenIdProviderClient {
    private static final String AUTHORITY = "com.meizu.flyme.openidsdk";
    private static OpenIdProviderClient instance;
    /** The cached "oaid" id; it starts expired so the first read queries the provider. */
    public OpenId oaid = new OpenId("oaid");
    /**
     * Null means not yet asked, which a boxed Boolean can tell apart from yes and no.
     */
    private Boolean supported;

    public static synchronized OpenIdProviderClient getInstance() {
        if (instance == null) instance = new OpenIdProviderClient();
        return instance;
    }

    /** Whether the provider exists on this device; forceQuery checks again instead of the cache. */
    public boolean isSupported(Context context, boolean forceQuery) {
        if (supported == null || forceQuery) {
            // The flags value 0 asks for no extra package-manager options.
            ProviderInfo info = context.getPackageManager().resolveContentProvider(AUTHORITY, 0);
            supported = info != null;
        }
        return supported;
    }

    /** Forgets the support answer after a failed query. */
    public void clearSupported(Context context) {
        supported = null;
    }

    /** Reads the first row's value, code and expired columns. */
    public static ValueData readValueData(Cursor cursor) {
        ValueData data = new ValueData();
        // Only the first row is read. An empty cursor yields a ValueData with a null value, code 0
        // and expired 0.
        if (cursor.moveToFirst()) {
            int i = cursor.getColumnIndex("value");
            // getColumnIndex gives -1 for a missing column, so that field keeps its default.
            if (i >= 0) data.value = cursor.getString(i);
            i = cursor.getColumnIndex("code");
            if (i >= 0) data.code = cursor.getInt(i);
            i = cursor.getColumnIndex("expired");
            if (i >= 0) data.expired = cursor.getLong(i);
        }
        return data;
    }
}
