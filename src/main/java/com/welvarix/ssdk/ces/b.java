/*
 * Callback whose a(String) ignores its argument and calls d.a(true).
 */
package com.welvarix.ssdk.ces;

public class b implements e.a.a.b.f.a {
    public b(d owner) {
    }

    @Override
    public void a(String result) {
        d.a(true);
    }
}
