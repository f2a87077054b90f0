// Stand-in for the ad SDK's cache error (outside code).
package com.ironsource.sdk.g;

/**
 * Why caching an item failed.
 */
public class CacheError
{
}
