// Stand-in for the libGDX Base64Coder: hands on to java.util.Base64.
package h.b.a.w;

import java.util.Base64;

/** Base64 decoding and encoding. */
public final class c {
    private c() {
    }

    /** Decodes a Base64 string. */
    public static byte[] a(String s) {
        return Base64.getDecoder().decode(s);
    }

    /** Encodes bytes as Base64 characters. */
    public static char[] d(byte[] data) {
        return Base64.getEncoder().encodeToString(data).toCharArray();
    }
}
