// Stand-in for Firebase Remote Config; the "server" is the file remote_config.properties in the app's files dir.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Remote values: defaults from an XML resource, fetched values from a local properties file that
 * stands for the server. The active value wins over the default.
 */
public class FirebaseRemoteConfig {
    public static final String SERVER_FILE = "remote_config.properties";
    private static FirebaseRemoteConfig instance;
    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long fetchedAt;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * The instance of the running app (the engine app's context).
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app = ((Context) Gdx.app).getApplicationContext();
        if (instance == null || instance.context != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    /**
     * Reads defaults from {@code <defaultsMap><entry><key/><value/></entry>...}.
     */
    public void setDefaultsAsync(int xmlRes) {
        // Parsed synchronously here and returns nothing, whereas Firebase's setDefaultsAsync
        // returns a Task and applies the defaults in the background. A bad resource throws here.
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            String tag = null, key = null, value = "";
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null) defaults.put(key, value);
                        key = null;
                        value = "";
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("bad defaults resource " + xmlRes, e);
        }
    }

    /**
     * Applied at once and returns nothing, whereas Firebase's version returns a Task.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * Fetches and activates on the main looper. Result: true when new values became active; false
     * when the server has no values (no file), so the defaults stand.
     */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A missing server file gives false here, where Firebase would fail the task
                    // when a fetch cannot reach the server. As in Firebase, values that are
                    // already active also give false.
                    boolean changed = fetch() && !fetched.equals(active);
                    if (changed) active = fetched;
                    source.setResult(changed);
                } catch (IOException e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    /**
     * The active value, else the default, else "".
     */
    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    private boolean fetch() throws IOException {
        long now = SystemClock.elapsedRealtime();
        // Within the minimum fetch interval the last fetched values are reused.
        if (fetched != null && now - fetchedAt < settings.minimumFetchIntervalSeconds * 1000) return true;
        File file = new File(context.getFilesDir(), SERVER_FILE);
        if (!file.isFile()) return false;
        Properties values = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            values.load(in);
        }
        fetched = new HashMap<>();
        for (String key : values.stringPropertyNames()) fetched.put(key, values.getProperty(key));
        fetchedAt = now;
        return true;
    }
}
