// Stand-in for AndEngine (GLES2, org.andengine): keeps the fonts that were loaded.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
    private final List<Font> loaded = new ArrayList<>();

    public void loadFont(Font font) {
        if (!loaded.contains(font)) {
            loaded.add(font);
        }
    }
}
