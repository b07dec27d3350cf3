// Stand-in for AndEngine (GLES2, org.andengine): the engine's view; nothing is drawn on it, its touches go to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    public RenderSurfaceView(Context context, Engine engine) {
        super(context);
        setOnTouchListener(engine);
    }
}
