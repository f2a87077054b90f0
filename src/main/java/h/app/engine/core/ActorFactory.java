package h.app.engine.core;

import h.b.a.r.s.l_2;
import h.b.a.v.a.k.a;
import h.b.a.v.a.k.d;

/**
 * Buttons and images from an atlas region of the given name.
 */
public class ActorFactory {
    public static a createButton(l_2 atlas, String name) {
        return new a(atlas.e(name));
    }

    public static d createImage(l_2 atlas, String name) {
        return new d(atlas.e(name));
    }
}
