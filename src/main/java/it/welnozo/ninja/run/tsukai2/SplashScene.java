/*
 * Shows the splash image centred at 400,240 with dithering enabled while it is drawn; Back is
 * ignored, and disposeScene detaches and frees the scene once SceneManager has built the menu.
 */
package it.welnozo.ninja.run.tsukai2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SplashScene extends BaseScene {

	@Override
	public void createScene() {
		Sprite splash = new Sprite(400, 240, resourcesManager.splash_region, vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(splash);
	}

	// Back does nothing while the splash is shown.
	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		detachChildren();
		this.detachSelf();
		this.dispose();
	}
}
