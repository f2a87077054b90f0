// Stand-in for the libGDX StreamUtils: closes a stream quietly.
package h.b.a.w;

import java.io.Closeable;

/** Stream helpers. */
public final class i0 {
    private i0() {
    }

    /** Closes c, if there is one, ignoring any failure. */
    public static void a(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Throwable ignored) {
            // closing quietly is the point
        }
    }
}
