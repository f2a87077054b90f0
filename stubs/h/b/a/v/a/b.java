// Stand-in for the libGDX scene2d Actor: position, size, visibility, colour, listeners and actions, no drawing.
package h.b.a.v.a;

import java.util.ArrayList;
import java.util.List;

/** A scene actor. Alignment flags: center 1, top 2, bottom 4, left 8, right 16. */
public class b {
    private float x, y, width, height;
    private boolean visible = true;
    private h.b.a.r.b color = h.b.a.r.b.g;
    e_2 parent;
    private final List<h.b.a.v.a.l.d> listeners = new ArrayList<>();
    private final List<a> actions = new ArrayList<>();

    /** Sets the bottom left corner. */
    public void M0(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Sets the position so that the point at align is at (x, y). */
    public void N0(float x, float y, int align) {
        M0(x - offsetX(align), y - offsetY(align));
    }

    public float q0() {
        return x;
    }

    public float s0() {
        return y;
    }

    /** The x of the point at align. */
    public float r0(int align) {
        return x + offsetX(align);
    }

    /** The y of the point at align. */
    public float t0(int align) {
        return y + offsetY(align);
    }

    private float offsetX(int align) {
        if ((align & 16) != 0) return width;
        if ((align & 8) != 0) return 0;
        return width / 2;
    }

    private float offsetY(int align) {
        if ((align & 2) != 0) return height;
        if ((align & 4) != 0) return 0;
        return height / 2;
    }

    public void T0(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void W0(boolean visible) {
        this.visible = visible;
    }

    public void l(h.b.a.r.b color) {
        this.color = color;
    }

    /** Adds a listener; false when it was already there. */
    public boolean T(h.b.a.v.a.l.d listener) {
        if (listeners.contains(listener)) return false;
        return listeners.add(listener);
    }

    /** Adds an action, run by act until it is done. */
    public void R(a action) {
        action.setActor(this);
        actions.add(action);
    }

    /** Removes this actor from its parent; false when it had none. */
    public boolean B0() {
        return parent != null && parent.remove(this);
    }

    /** Clears the actions and listeners. */
    public void U() {
        actions.clear();
        listeners.clear();
    }

    /** Runs the actions, removing each one that is done. */
    public void act(float delta) {
        for (a action : new ArrayList<>(actions)) {
            if (actions.contains(action) && action.act(delta)) {
                actions.remove(action);
            }
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public h.b.a.r.b getColor() {
        return color;
    }

    public e_2 getParent() {
        return parent;
    }

    public List<h.b.a.v.a.l.d> getListeners() {
        return listeners;
    }

    public List<a> getActions() {
        return actions;
    }
}
