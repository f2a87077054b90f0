package h.app.engine.widget;

import h.b.a.r.s.l_2;
import h.b.a.v.a.b;

/**
 * A number or a short text shown from a strip of glyphs: the digits 0 to 9, then the given
 * characters. Its size follows the text; when the text changes, the point at align stays put.
 */
public class SpriteButton extends b {
    private final l_2.a region;
    private final int glyphs;
    private final int spacing;
    private final int align;
    private String text;

    public SpriteButton(l_2.a region, int value, int spacing, byte align) {
        this(region, String.valueOf(value), "", spacing, align);
    }

    public SpriteButton(l_2.a region, String text, String chars, int spacing, int align) {
        this.region = region;
        this.glyphs = 10 + chars.length();
        this.spacing = spacing;
        this.align = align;
        this.text = text;
        resize();
    }

    public SpriteButton(l_2.a region, int value, int spacing) {
        this(region, value, spacing, (byte) 8);
    }

    public void setValue(int value) {
        float x = r0(align), y = t0(align);
        text = String.valueOf(value);
        resize();
        N0(x, y, align);
    }

    private void resize() {
        int n = text.length();
        T0(n * region.getWidth() / glyphs + (n - 1) * spacing, region.getHeight());
    }

    public String getText() {
        return text;
    }
}
