// Stand-in for the libGDX TextureAtlas: no image files, every name asked for gives a region of a placeholder size.
package h.b.a.r.s;

/** An atlas of named regions. */
public class l_2 {
    /** Width and height of every placeholder region. */
    static final float SIZE = 64f;

    /** The region of the given name. */
    public a e(String name) {
        return new a(name);
    }

    /** A named region of the atlas. */
    public static class a {
        private final String name;

        a(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public float getWidth() {
            return SIZE;
        }

        public float getHeight() {
            return SIZE;
        }
    }
}
