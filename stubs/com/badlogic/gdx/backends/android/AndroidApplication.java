// Stand-in for libGDX's Android backend (the real one needs EGL): a plain View, create(), then render() once a frame on the main looper; a renderer that draws nothing.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Clipboard;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts an ApplicationListener without drawing: frames run while the activity is resumed, and
 * pause, resume and destroy reach the listener and the lifecycle listeners. It is Gdx.app, and it
 * sets Gdx.audio, Gdx.files and a graphics and GL that draw nothing.
 */
public class AndroidApplication extends Activity implements Application {
    private static final long FRAME_MS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Preferences> preferences = new HashMap<>();
    private final List<LifecycleListener> lifecycleListeners = new ArrayList<>();
    private ApplicationListener listener;
    private ApplicationLogger logger = new AndroidApplicationLogger();
    private int logLevel = LOG_INFO;
    private boolean paused;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            listener.render();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gdx.app = this;
        Gdx.graphics = withoutDevice(Graphics.class, null, null);
        Gdx.gl = Gdx.gl20 = withoutDevice(GL20.class, null, null);
        Gdx.audio = new AndroidAudio();
        Gdx.files = new AndroidFiles(this);
    }

    /**
     * An object of the interface with no device behind it: every call answers 0, false or null,
     * and a call of the method of the given name, if any, runs onCall first.
     */
    @SuppressWarnings("unchecked")
    static <T> T withoutDevice(Class<T> type, final String method, final Runnable onCall) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, m, args) -> {
                    if (m.getName().equals(method)) onCall.run();
                    Class<?> result = m.getReturnType();
                    if (!result.isPrimitive() || result == void.class) return null;
                    return Array.get(Array.newInstance(result, 1), 0);
                });
    }

    /**
     * Here create() runs at once on the calling thread and a plain View comes back; libGDX's
     * backend returns a GL surface view and calls create() from its GL thread once the surface is
     * ready.
     */
    public View initializeForView(ApplicationListener listener) {
        this.listener = listener;
        listener.create();
        return new View(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) return;
        // As in libGDX, resume() follows only a pause, not the first start.
        if (paused) {
            for (LifecycleListener l : lifecycleListeners()) l.resume();
            listener.resume();
        }
        paused = false;
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        if (listener != null && !paused) {
            for (LifecycleListener l : lifecycleListeners()) l.pause();
            listener.pause();
        }
        paused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        for (LifecycleListener l : lifecycleListeners()) l.dispose();
        if (listener != null) listener.dispose();
        listener = null;
        super.onDestroy();
    }

    private LifecycleListener[] lifecycleListeners() {
        synchronized (lifecycleListeners) {
            return lifecycleListeners.toArray(new LifecycleListener[0]);
        }
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public Graphics getGraphics() {
        return Gdx.graphics;
    }

    @Override
    public Audio getAudio() {
        return Gdx.audio;
    }

    @Override
    public Input getInput() {
        // This stub never sets Gdx.input or Gdx.net, so getInput and getNet give whatever else set
        // them; libGDX's backend returns its own input and net objects.
        return Gdx.input;
    }

    @Override
    public Files getFiles() {
        return Gdx.files;
    }

    @Override
    public Net getNet() {
        return Gdx.net;
    }

    @Override
    public void log(String tag, String message) {
        if (logLevel >= LOG_INFO) logger.log(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_INFO) logger.log(tag, message, exception);
    }

    @Override
    public void error(String tag, String message) {
        if (logLevel >= LOG_ERROR) logger.error(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_ERROR) logger.error(tag, message, exception);
    }

    @Override
    public void debug(String tag, String message) {
        if (logLevel >= LOG_DEBUG) logger.debug(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_DEBUG) logger.debug(tag, message, exception);
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger logger) {
        this.logger = logger;
    }

    @Override
    public ApplicationLogger getApplicationLogger() {
        return logger;
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long getJavaHeap() {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap() {
        return Debug.getNativeHeapAllocatedSize();
    }

    /** Preferences of the given name, one per name, backed by SharedPreferences. */
    @Override
    public Preferences getPreferences(String name) {
        // Cached by name, so values put but not flushed are seen by later calls; libGDX's backend
        // builds a new AndroidPreferences on every call.
        return preferences.computeIfAbsent(name,
                n -> new AndroidPreferences(getSharedPreferences(n, MODE_PRIVATE)));
    }

    /** There is no clipboard here. */
    @Override
    public Clipboard getClipboard() {
        // libGDX's Android backend returns a working clipboard here instead of null.
        return null;
    }

    /** Runs the runnable on the main looper, where the frames run. */
    @Override
    public void postRunnable(Runnable runnable) {
        // libGDX queues the runnable and runs it at the start of its next frame, whereas here it
        // goes straight onto the main looper's queue.
        handler.post(runnable);
    }

    @Override
    public void exit() {
        handler.post(this::finish);
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(listener);
        }
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            lifecycleListeners.remove(listener);
        }
    }
}
