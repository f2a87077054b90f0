// Stand-in for the libGDX Preferences: each put is applied to SharedPreferences at once, flush commits to disk.
package h.b.a;

import android.content.SharedPreferences;

/** Named key-value store of the application. */
public class m_2 {
    private final SharedPreferences prefs;

    m_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Writes what was put so far to disk before returning. */
    public void flush() {
        prefs.edit().commit();
    }
}
