/*
 * Checks that LastReferenceTimeListener passes success and failure on to the wrapped
 * CachedItemListener and records the item's lastReferencedTime in the store's metadata only on
 * success. JUnit builds a new instance for each test, so the store and the told list start empty
 * every time.
 */
package com.ironsource.sdk.h;

import static org.junit.Assert.*;

import com.ironsource.sdk.g.CacheError;
import com.ironsource.sdk.l.CachedItemListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferenceTimeTest {
    final CacheStore store = new CacheStore();
    final List<Object> told = new ArrayList<>();
    final LastReferenceTimeListener listener = new LastReferenceTimeListener(store, new CachedItemListener() {
        public void onSuccess(CachedItem item) { told.add(item); }
        public void onFailure(CachedItem item, CacheError error) { told.add(error); }
    });

    @Test
    public void successIsPassedOnThenTimeRecorded() throws Exception {
        CachedItem item = new CachedItem("ad.zip");
        // Taken before the call, so the recorded time can be no earlier than this.
        long before = System.currentTimeMillis();
        listener.onSuccess(item);
        assertEquals(List.of(item), told);
        assertTrue(store.metadataStore.getProperties("ad.zip").getLong("lastReferencedTime") >= before);
    }

    @Test
    public void failureIsPassedOnAlone() {
        CacheError error = new CacheError();
        listener.onFailure(new CachedItem("ad.zip"), error);
        assertEquals(List.of(error), told);
        // A failure leaves no properties at all for the item.
        assertNull(store.metadataStore.getProperties("ad.zip"));
    }
}
