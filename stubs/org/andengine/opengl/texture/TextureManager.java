// Stand-in for AndEngine (GLES2, org.andengine): keeps the textures that were loaded.
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {
    private final List<ITexture> loaded = new ArrayList<>();

    public boolean loadTexture(ITexture texture) {
        if (loaded.contains(texture)) {
            return false;
        }
        return loaded.add(texture);
    }

    public boolean isTextureLoaded(ITexture texture) {
        return loaded.contains(texture);
    }
}
