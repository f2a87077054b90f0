// Stand-in for the libGDX scene2d Group: an actor holding child actors, no drawing.
package h.b.a.v.a;

import java.util.ArrayList;
import java.util.List;

/** An actor with children; acting it acts the children too. */
public class e_2 extends b {
    private final List<b> children = new ArrayList<>();

    /** Adds a child, taking it from its former parent. */
    public void d1(b child) {
        if (child.parent != null) child.parent.remove(child);
        children.add(child);
        child.parent = this;
    }

    boolean remove(b child) {
        if (!children.remove(child)) return false;
        child.parent = null;
        return true;
    }

    public List<b> getChildren() {
        return children;
    }

    /** Clears the children as well as the actions and listeners. */
    @Override
    public void U() {
        super.U();
        for (b child : children) child.parent = null;
        children.clear();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (b child : new ArrayList<>(children)) child.act(delta);
    }
}
