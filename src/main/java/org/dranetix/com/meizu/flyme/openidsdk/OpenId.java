package org.dranetix.com.meizu.flyme.openidsdk;

/** One cached Flyme id: a = expiry (epoch ms), b = value, c = id type queried for. */
public class OpenId {
    public long a;
    public String b;
    public String c;

    public OpenId(String type) {
        this.c = type;
    }
}
