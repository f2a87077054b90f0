// Stand-in for the libGDX Color: four RGBA channels and the named colours the game uses.
package h.b.a.r;

/** An RGBA colour, channels 0 to 1. */
public class b {
    /** White, the plain tint. */
    public static final b g = new b(1f, 1f, 1f, 1f);
    /** Grey, the tint of a pressed button. */
    public static final b i = new b(0.6f, 0.6f, 0.6f, 1f);
    /** Yellow. */
    public static final b w = new b(1f, 1f, 0f, 1f);
    /** Red. */
    public static final b z = new b(1f, 0f, 0f, 1f);

    public final float red;
    public final float green;
    public final float blue;
    public final float alpha;

    public b(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
