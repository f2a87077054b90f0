// Stand-in for the libGDX scene2d InputEvent: the event handed to listeners.
package h.b.a.v.a;

/** An input event. */
public class f_2 {
}
