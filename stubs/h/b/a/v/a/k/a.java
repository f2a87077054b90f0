// Stand-in for the libGDX scene2d Button: an actor sized from its region, no drawing.
package h.b.a.v.a.k;

/** A button showing an atlas region. */
public class a extends h.b.a.v.a.b {
    public a(h.b.a.r.s.l_2.a region) {
        T0(region.getWidth(), region.getHeight());
    }
}
