// Stand-in for AndEngine: loader data of SimpleLevelLoader.
package org.andengine.util.level.simple;

import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.IEntityLoaderData;

public class SimpleLevelEntityLoaderData implements IEntityLoaderData {
	/**
	 * The manager is ignored. AndEngine's class keeps it for getVertexBufferObjectManager.
	 */
	public SimpleLevelEntityLoaderData(final VertexBufferObjectManager pVertexBufferObjectManager) {
	}
}
