// Stand-in for the ad SDK's cache listener interface (outside code).
package com.ironsource.sdk.l;

import com.ironsource.sdk.g.CacheError;
import com.ironsource.sdk.h.CachedItem;

/**
 * Told how caching an item ended.
 */
public interface CachedItemListener
{
    void onSuccess(CachedItem item);

    void onFailure(CachedItem item, CacheError error);
}
