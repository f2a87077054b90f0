/*
 * Caches atlases by path. loadAtlas() creates one on the first request and returns that same
 * object until unloadAtlas() forgets it. Each atlas answers findRegion() for any name. A region it
 * already has is returned as is. Otherwise a new region over the shared texture is added under
 * that name, so later lookups of the same name return that region.
 */
package h.app.engine.core;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.GLOnlyTextureData;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded atlases by path, each kept until it is unloaded. No atlas files ship with the game here:
 * every region asked for is a placeholder of one size on one blank texture.
 */
public class Assets {
    /** Width and height of every placeholder region. */
    private static final int SIZE = 64;
    private static final Map<String, TextureAtlas> atlases = new HashMap<>();
    private static Texture blank;

    public static TextureAtlas loadAtlas(String path) {
        return atlases.computeIfAbsent(path, p -> new TextureAtlas() {
            @Override
            public AtlasRegion findRegion(String name) {
                AtlasRegion region = super.findRegion(name);
                if (region != null) return region;
                // Made on the first miss only, then shared by every atlas; unloading an atlas does
                // not touch it.
                if (blank == null) blank = new Texture(new GLOnlyTextureData(SIZE, SIZE, 0,
                        GL20.GL_RGBA, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE));
                return addRegion(name, blank, 0, 0, SIZE, SIZE);
            }
        });
    }

    public static void unloadAtlas(String path) {
        atlases.remove(path);
    }

    public static boolean isLoaded(String path) {
        return atlases.containsKey(path);
    }
}
