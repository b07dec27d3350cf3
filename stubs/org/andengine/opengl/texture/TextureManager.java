// Stand-in for AndEngine (GLES2, org.andengine): the engine's texture manager; nothing is uploaded, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
