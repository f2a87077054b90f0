// Stand-in for Firebase Analytics: each event and its parameters go to logcat (tag "FirebaseAnalytics").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

/**
 * Logs events instead of sending them.
 */
public final class FirebaseAnalytics {
    public static final String TAG = "FirebaseAnalytics";

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // Returns a new object on each call, unlike Firebase's getInstance, which returns one
        // shared instance.
        return new FirebaseAnalytics();
    }

    /**
     * Logs "name key=value ..." with the parameters in key order.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder(name);
        if (params != null) {
            for (String key : new TreeSet<>(params.keySet())) {
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        Log.i(TAG, line.toString());
    }
}
