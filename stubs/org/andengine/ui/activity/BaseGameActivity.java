// Stand-in for AndEngine (GLES2, org.andengine): the game activity base. onCreate makes the engine
// from onCreateEngineOptions, sets the engine's view as the content view,
// then runs onCreateResources -> onCreateScene (its scene becomes the engine's) -> onPopulateScene,
// each step started by the previous step's callback, and starts the engine. onResume starts it,
// onPause and onDestroy stop it.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    public Engine mEngine;
    private boolean gameCreated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineOptions options = onCreateEngineOptions();
        mEngine = new Engine(options);
        if (options.isFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (options.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(new RenderSurfaceView(this, mEngine));
        final OnPopulateSceneCallback onPopulateSceneCallback = () -> {
            gameCreated = true;
            mEngine.start();
        };
        final OnCreateSceneCallback onCreateSceneCallback = scene -> {
            mEngine.setScene(scene);
            try {
                onPopulateScene(scene, onPopulateSceneCallback);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
        // The resources, scene and populate chain runs inside onCreate on the main thread, while
        // AndEngine starts it only once the GL surface is created, on the render thread.
        try {
            onCreateResources(() -> {
                try {
                    onCreateScene(onCreateSceneCallback);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (gameCreated) {
            mEngine.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This only stops the engine, while AndEngine's onDestroy also destroys the engine and
        // calls the game's resource and destroy hooks.
        mEngine.stop();
    }

    public Engine getEngine() { return mEngine; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }
    public SoundManager getSoundManager() { return mEngine.getSoundManager(); }
}
