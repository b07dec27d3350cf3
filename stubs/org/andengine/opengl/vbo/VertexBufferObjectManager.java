// Stand-in for AndEngine (GLES2, org.andengine): owner of the vertex buffers; with no drawing it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
