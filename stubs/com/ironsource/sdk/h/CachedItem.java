// Stand-in for the ad SDK's cached item (outside code).
package com.ironsource.sdk.h;

/**
 * An item held in the cache, known by its name.
 */
public class CachedItem
{
    private final String name;

    public CachedItem(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
