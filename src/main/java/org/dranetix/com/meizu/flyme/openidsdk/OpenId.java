/*
 * A plain holder for one id; a new one has expiredTime 0 and a null value until filled.
 */
package org.dranetix.com.meizu.flyme.openidsdk;

/** One cached Flyme id: its expiry (epoch ms), its value and the id type queried for. */
public class OpenId {
    public long expiredTime;
    public String value;
    public String type;

    public OpenId(String type) {
        this.type = type;
    }
}
