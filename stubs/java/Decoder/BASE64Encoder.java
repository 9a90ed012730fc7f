// Stand-in for Decoder.BASE64Encoder from the common "BASE64Decoder.jar" (not in a registry):
// standard Base64 broken into 76-character lines, like the classic sun.misc encoder.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] bytes) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(bytes);
    }
}
