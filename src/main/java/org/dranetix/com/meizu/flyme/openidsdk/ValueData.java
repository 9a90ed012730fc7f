/*
 * A plain holder filled by readValueData; missing columns leave fields at 0 or null.
 */
package org.dranetix.com.meizu.flyme.openidsdk;

/** One answer of the Flyme id provider: the value, its status code (1000 = ok) and its expiry. */
public class ValueData {
    public String value;
    public int code;
    public long expired;
}
