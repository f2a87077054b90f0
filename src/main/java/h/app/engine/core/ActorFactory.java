/*
 * Creates scene2d actors from an atlas by region name: a button whose up drawable is the region,
 * or an image of it. Both pass the name straight to findRegion, so with an atlas from Assets an
 * unknown name gives a placeholder.
 */
package h.app.engine.core;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Buttons and images from an atlas region of the given name.
 */
public class ActorFactory {
    public static Button createButton(TextureAtlas atlas, String name) {
        return new Button(new TextureRegionDrawable(atlas.findRegion(name)));
    }

    public static Image createImage(TextureAtlas atlas, String name) {
        return new Image(atlas.findRegion(name));
    }
}
