package org.dranetix.com.meizu.flyme.openidsdk;

/** One answer of the Flyme id provider: a = value, b = status code (1000 = ok), c = expiry. */
public class ValueData {
    public String a;
    public int b;
    public long c;
}
