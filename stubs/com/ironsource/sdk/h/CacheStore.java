// Stand-in for the ad SDK's cache store and its metadata store (outside code).
package com.ironsource.sdk.h;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cache, with the properties it keeps for each item in {@link #metadataStore}.
 */
public class CacheStore
{
    public final MetadataStore metadataStore = new MetadataStore();

    /**
     * Properties of the cached items, by item name.
     */
    public static class MetadataStore
    {
        private final Map<String, JSONObject> properties = new HashMap<>();

        /**
         * Merges the given properties into those stored for the item: new keys are added, keys
         * already there take the new value.
         */
        public synchronized void updateProperties(String name, JSONObject newProperties) throws JSONException
        {
            JSONObject stored = properties.get(name);
            if (stored == null)
            {
                stored = new JSONObject();
                properties.put(name, stored);
            }
            for (Iterator<String> keys = newProperties.keys(); keys.hasNext();)
            {
                String key = keys.next();
                stored.put(key, newProperties.get(key));
            }
        }

        /**
         * The properties stored for the item, or null when none were ever written.
         */
        public synchronized JSONObject getProperties(String name)
        {
            return properties.get(name);
        }
    }
}
