// Stand-in for AndEngine (GLES2, org.andengine): holds the current scene and the managers. While
// running it ticks on the main looper about every 16 ms: each tick updates the registered update
// handlers and the current scene with the seconds elapsed (from SystemClock.uptimeMillis, so
// Robolectric's ShadowLooper.idleFor drives it). Touches on its view are mapped from the view's
// size to the camera and handed to the current scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
    private static final long TICK_MILLIS = 16;

    private final Camera camera;
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private final SoundManager soundManager;
    private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float seconds = (now - lastTickMillis) / 1000f;
            lastTickMillis = now;
            onUpdate(seconds);
            if (running) {
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };
    private Scene scene;
    private boolean running;
    private long lastTickMillis;

    public Engine(EngineOptions engineOptions) {
        this.camera = engineOptions.getCamera();
        this.soundManager = engineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return vertexBufferObjectManager; }
    public TextureManager getTextureManager() { return textureManager; }
    public FontManager getFontManager() { return fontManager; }

    public SoundManager getSoundManager() {
        if (soundManager == null) {
            throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
        }
        return soundManager;
    }

    public Scene getScene() { return scene; }
    public void setScene(Scene scene) { this.scene = scene; }

    public void registerUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.add(updateHandler);
    }

    public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
        updateHandlers.remove(updateHandler);
    }

    public void start() {
        if (!running) {
            running = true;
            lastTickMillis = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MILLIS);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler updateHandler : new ArrayList<>(updateHandlers)) {
            updateHandler.onUpdate(secondsElapsed);
        }
        if (scene != null) {
            scene.onUpdate(secondsElapsed);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!running) {
            return false;
        }
        int action;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: action = TouchEvent.ACTION_DOWN; break;
            case MotionEvent.ACTION_MOVE: action = TouchEvent.ACTION_MOVE; break;
            case MotionEvent.ACTION_UP: action = TouchEvent.ACTION_UP; break;
            case MotionEvent.ACTION_CANCEL: action = TouchEvent.ACTION_CANCEL; break;
            default: return true;
        }
        // Surface to camera: a view that has not been laid out yet counts as camera-sized.
        float width = view.getWidth() > 0 ? view.getWidth() : camera.getWidth();
        float height = view.getHeight() > 0 ? view.getHeight() : camera.getHeight();
        float x = camera.getXMin() + event.getX() / width * camera.getWidth();
        float y = camera.getYMin() + event.getY() / height * camera.getHeight();
        if (scene != null) {
            scene.onSceneTouchEvent(new TouchEvent(x, y, action));
        }
        return true;
    }
}
