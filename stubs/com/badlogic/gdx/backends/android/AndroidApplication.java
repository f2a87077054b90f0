// Stand-in for libGDX's Android backend (the real one needs EGL): a plain View, create(), then render() once a frame on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;

import h.b.a.f_2;

/**
 * Hosts an ApplicationListener without drawing: frames run while the activity is resumed, and
 * pause, resume and destroy reach the listener.
 */
public class AndroidApplication extends Activity {
    private static final long FRAME_MS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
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
        f_2.a = new f_2(this);
    }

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
        if (paused) listener.resume();
        paused = false;
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        if (listener != null && !paused) listener.pause();
        paused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        if (listener != null) listener.dispose();
        listener = null;
        super.onDestroy();
    }
}
