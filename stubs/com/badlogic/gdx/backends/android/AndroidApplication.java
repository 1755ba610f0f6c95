// Stand-in for the engine's Android backend (outside code): an Activity that shows a plain view and drives the listener from its lifecycle and the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import tshine.gdx.ApplicationListener;
import tshine.gdx.Gdx;
import tshine.gdx.InputProcessor;

public class AndroidApplication extends Activity {
    static final long FRAME_MILLIS = 16;
    final Handler handler = new Handler(Looper.getMainLooper());
    ApplicationListener listener;
    boolean created;
    boolean paused;
    boolean running;

    final Runnable frame = new Runnable() {
        public void run() {
            if (running) {
                // The next frame follows the real time this one took (a render may sleep), as on
                // the engine's own render thread; the looper's clock is not the real one.
                long start = java.time.Instant.now().toEpochMilli();
                listener.render();
                handler.postDelayed(this, FRAME_MILLIS + java.time.Instant.now().toEpochMilli() - start);
            }
        }
    };

    /** Sets a plain view as content; create() and resize() follow on the main looper, then a frame every 16 ms. */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        View view = new View(this);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                InputProcessor processor = Gdx.input.getInputProcessor();
                if (processor == null || !created) {
                    return true;
                }
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    processor.touchDown(x, y, 0, 0);
                    break;
                case MotionEvent.ACTION_UP:
                    processor.touchUp(x, y, 0, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    processor.touchDragged(x, y, 0);
                    break;
                }
                return true;
            }
        });
        setContentView(view);
        handler.post(new Runnable() {
            public void run() {
                if (AndroidApplication.this.listener == null) {
                    return;
                }
                AndroidApplication.this.listener.create();
                created = true;
                AndroidApplication.this.listener.resize(getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().heightPixels);
                startFrames();
            }
        });
    }

    void startFrames() {
        if (created && !paused && !running) {
            running = true;
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    /** Runs the runnable on the thread that renders, before a later frame. */
    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        running = false;
        handler.removeCallbacks(frame);
        if (created && !paused) {
            listener.pause();
        }
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (created && paused) {
            listener.resume();
        }
        paused = false;
        startFrames();
    }

    @Override
    protected void onDestroy() {
        running = false;
        handler.removeCallbacks(frame);
        if (created) {
            listener.dispose();
        }
        listener = null;
        created = false;
        super.onDestroy();
    }
}
