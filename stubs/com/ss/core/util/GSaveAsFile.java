// Stand-in for the outside save-file helper: keeps a file copy of the stored save records and restores lost ones.
package com.ss.core.util;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** A file copy of the "datagame_N" records, kept in the app's files folder. */
public class GSaveAsFile {

    /** The slot numbers looked at. */
    private static final int SLOTS = 10;

    private static File file() {
        return new File(((Context) Gdx.app).getFilesDir(), "datagame.bak");
    }

    private static Properties read() {
        Properties copy = new Properties();
        File f = file();
        if (f.exists()) {
            try (InputStream in = new FileInputStream(f)) {
                copy.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return copy;
    }

    /** Copies every stored record into the file; a slot with no record keeps its older copy. */
    public static void save() {
        Properties copy = read();
        for (int i = 0; i < SLOTS; i++) {
            String data = Gdx.app.getPreferences("datagame_" + i).getString("data", null);
            if (data != null) copy.setProperty("datagame_" + i, data);
        }
        if (copy.isEmpty()) return;
        try (OutputStream out = new FileOutputStream(file())) {
            copy.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Puts each copied record back into the preferences that have lost theirs. */
    public static void load() {
        Properties copy = read();
        for (String name : copy.stringPropertyNames()) {
            Preferences prefs = Gdx.app.getPreferences(name);
            if (prefs.getString("data", null) == null) {
                prefs.putString("data", copy.getProperty(name));
                prefs.flush();
            }
        }
    }
}
