// Stand-in for libGDX's Android preferences: each put is applied to SharedPreferences at once, flush commits to disk.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

import java.util.Map;

/** Named key-value store of the application. */
public class AndroidPreferences implements Preferences {
    private final SharedPreferences prefs;

    AndroidPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Preferences putBoolean(String key, boolean value) {
        // Applied at once here, as are clear and remove. libGDX's Android preferences collect
        // changes in one editor and write them only on flush, so here changes persist even without
        // flush.
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    @Override
    public Preferences putInteger(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    @Override
    public Preferences putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }

    @Override
    public Preferences putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return this;
    }

    @Override
    public Preferences putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    /** Puts each value of a type preferences hold; others are skipped. */
    @Override
    public Preferences put(Map<String, ?> values) {
        for (Map.Entry<String, ?> e : values.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Boolean) putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) putInteger(e.getKey(), (Integer) v);
            else if (v instanceof Long) putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) putFloat(e.getKey(), (Float) v);
            else if (v instanceof String) putString(e.getKey(), (String) v);
        }
        return this;
    }

    @Override
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    @Override
    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    @Override
    public long getLong(String key) {
        return getLong(key, 0);
    }

    @Override
    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    @Override
    public String getString(String key) {
        return getString(key, "");
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public int getInteger(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    @Override
    public Map<String, ?> get() {
        return prefs.getAll();
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /** Writes what was put so far to disk before returning. */
    @Override
    public void flush() {
        prefs.edit().commit();
    }
}
