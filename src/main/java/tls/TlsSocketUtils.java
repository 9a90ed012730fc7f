/*
 * Turns on TLS session-ticket use for a given socket through the Android SSLSockets platform
 * helper.
 */
package tls;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class TlsSocketUtils {
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
