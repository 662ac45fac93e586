// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/** The camera's overlay scene; Camera.setHUD gives it its camera. */
public class HUD extends CameraScene {
	public HUD() {
		super(null);
	}
}
