package h.app.engine.core;

import h.b.a.r.s.l_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded atlases by path, each kept until it is unloaded.
 */
public class Assets {
    private static final Map<String, l_2> atlases = new HashMap<>();

    public static l_2 loadAtlas(String path) {
        return atlases.computeIfAbsent(path, p -> new l_2());
    }

    public static void unloadAtlas(String path) {
        atlases.remove(path);
    }

    public static boolean isLoaded(String path) {
        return atlases.containsKey(path);
    }
}
