// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/** A scene that stays with the camera: its touches are in camera coordinates (0..800, 0..480). */
public class CameraScene extends Scene {
	private Camera mCamera;

	public CameraScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public void setCamera(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float sceneX = pSceneTouchEvent.getX();
		final float sceneY = pSceneTouchEvent.getY();
		final float[] camera = this.mCamera.convertSceneToCameraSceneCoordinates(sceneX, sceneY);
		pSceneTouchEvent.set(camera[0], camera[1]);
		try {
			return super.onSceneTouchEvent(pSceneTouchEvent);
		} finally {
			pSceneTouchEvent.set(sceneX, sceneY);
		}
	}
}
