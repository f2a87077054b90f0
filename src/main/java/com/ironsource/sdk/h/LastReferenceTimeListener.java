/*
 * Wraps another cached-item listener: each success is forwarded to it, then the item's metadata is
 * stamped with the current time under "lastReferencedTime". Failures are forwarded unchanged.
 */
package com.ironsource.sdk.h;

import com.ironsource.sdk.g.CacheError;
import com.ironsource.sdk.l.CachedItemListener;

import org.json.JSONObject;

public final class LastReferenceTimeListener implements CachedItemListener
{
    public CachedItemListener delegate;
    public CacheStore store;
    
    public LastReferenceTimeListener(CacheStore store, CachedItemListener delegate)
    {
        this.store = store;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(CachedItem item)
    {
        // The delegate is notified before the metadata write, so it still gets the callback if
        // stamping fails.
        delegate.onSuccess(item);
        // Any exception from building or storing the timestamp is caught and only printed, never
        // rethrown.
        try
        {
        	// Record when the item was last used
        	JSONObject newProperties = new JSONObject()
            {
                 {
                         put("lastReferencedTime", System.currentTimeMillis());
                 }
            };
            // Properties are keyed by the item's name.
            store.metadataStore.updateProperties(item.getName(), newProperties);
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(CachedItem item, CacheError error)
    {
        delegate.onFailure(item, error);
    }
}
