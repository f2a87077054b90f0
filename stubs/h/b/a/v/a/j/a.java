// Stand-in for the libGDX scene2d Actions: delay, sequence and visibility actions.
package h.b.a.v.a.j;

/** Factory of common actions. */
public final class a {
    private a() {
    }

    /** Done once duration seconds have passed. */
    public static h.b.a.v.a.a e(final float duration) {
        return new h.b.a.v.a.a() {
            private float time;

            @Override
            public boolean act(float delta) {
                time += delta;
                return time >= duration;
            }
        };
    }

    /** Runs first, then second; a step that ends lets the next start in the same frame. */
    public static h.b.a.v.a.a C(h.b.a.v.a.a first, h.b.a.v.a.a second) {
        final h.b.a.v.a.a[] steps = {first, second};
        return new h.b.a.v.a.a() {
            private int index;

            @Override
            public boolean act(float delta) {
                while (index < steps.length) {
                    steps[index].setActor(getActor());
                    if (!steps[index].act(delta)) return false;
                    index++;
                    delta = 0;
                }
                return true;
            }
        };
    }

    /** Shows or hides the actor at once. */
    public static h.b.a.v.a.a J(final boolean visible) {
        return new h.b.a.v.a.a() {
            @Override
            public boolean act(float delta) {
                getActor().W0(visible);
                return true;
            }
        };
    }
}
