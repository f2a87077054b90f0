// Stand-in for the libGDX scene2d Action: a step run on its actor each frame until done.
package h.b.a.v.a;

/** An action of an actor. */
public abstract class a {
    private b actor;

    /** Runs the action for delta seconds; true when it is done. */
    public abstract boolean act(float delta);

    public b getActor() {
        return actor;
    }

    public void setActor(b actor) {
        this.actor = actor;
    }
}
