package it.welnozo.ninja.run.tsukai2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

/**
 * A single image from the level menu atlas; loadTutorialScene loads that atlas before building
 * this scene.
 */
public class TutorialScene extends BaseScene {

	@Override
	public void createScene() {
		// The camera may still stand (and be zoomed) where a level left it.
		camera.setZoomFactorDirect(1f);
		camera.setCenterDirect(400, 240);
		Sprite tutorial = new Sprite(400, 240, resourcesManager.tut_background_region, vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is enabled just before the tutorial image is drawn.
				pGLState.enableDither();
			}
		};
		attachChild(tutorial);
	}

	// The tutorial reads the level menu atlas, so it goes back the level select's way.
	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuSceneFromLevelScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_TUTORIAL;
	}

	@Override
	public void disposeScene() {
		detachChildren();
		this.detachSelf();
		this.dispose();
	}
}
