/*
 * Sizes an actor to its text, one equal cell of a glyph strip per character. The three-argument
 * constructor anchors at align 8, the left edge.
 */
package h.app.engine.widget;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A number or a short text shown from a strip of glyphs: the digits 0 to 9, then the given
 * characters. Its size follows the text; when the text changes, the point at align stays put.
 */
public class SpriteButton extends Actor {
    private final AtlasRegion region;
    private final int glyphs;
    private final int spacing;
    private final int align;
    private String text;

    public SpriteButton(AtlasRegion region, int value, int spacing, byte align) {
        this(region, String.valueOf(value), "", spacing, align);
    }

    public SpriteButton(AtlasRegion region, String text, String chars, int spacing, int align) {
        this.region = region;
        // The strip has 10 digit cells plus one per extra character, so one cell is region width
        // divided by glyphs.
        this.glyphs = 10 + chars.length();
        this.spacing = spacing;
        this.align = align;
        this.text = text;
        resize();
    }

    public SpriteButton(AtlasRegion region, int value, int spacing) {
        this(region, value, spacing, (byte) 8);
    }

    public void setValue(int value) {
        // The anchor is read before resizing, because its position depends on the old size.
        float x = getX(align), y = getY(align);
        text = String.valueOf(value);
        resize();
        setPosition(x, y, align);
    }

    private void resize() {
        int n = text.length();
        // Example: a 200-wide strip of 10 glyphs showing "123" with spacing -3 is 3 * 20 + 2 * -3
        // = 54 wide.
        setSize(n * region.getRegionWidth() / (float) glyphs + (n - 1) * spacing,
                region.getRegionHeight());
    }

    public String getText() {
        return text;
    }
}
