// Stand-in for the libGDX scene2d ClickListener: touch down, touch up and clicked, overridden by the game.
package h.b.a.v.a.l;

import h.b.a.v.a.f_2;

/** Listener of clicks on an actor. */
public class d {
    /** Touch down; true takes the touch. */
    public boolean i(f_2 event, float x, float y, int pointer, int button) {
        return true;
    }

    /** Touch up. */
    public void k(f_2 event, float x, float y, int pointer, int button) {
    }

    /** Clicked. */
    public void l(f_2 event, float x, float y) {
    }
}
