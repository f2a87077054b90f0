// Stand-in for the libGDX scene2d Image: an actor sized from its region, no drawing.
package h.b.a.v.a.k;

/** An image of an atlas region. */
public class d extends h.b.a.v.a.b {
    public d(h.b.a.r.s.l_2.a region) {
        T0(region.getWidth(), region.getHeight());
    }
}
