// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
