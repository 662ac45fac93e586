package it.welnozo.ninja.run.tsukai2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class CreditsScene extends BaseScene{

	@Override
	public void createScene(){
		// Without clearing the chase entity the camera keeps following the hero and the finale at
		// 400,240 drifts off screen.
		camera.setChaseEntity(null); // stop following hero
		// Direct centering skips the smooth camera's easing, so the credits appear at once instead
		// of sliding in.
		camera.setCenterDirect(400, 240); // move to center
		setBackground(new Background(Color.BLUE));
		Sprite finale = new Sprite(400, 240, resourcesManager.finale_region, vbom){
			
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
	        super.preDraw(pGLState, pCamera);
	        // Dithering is enabled before each draw of this sprite to soften colour banding in the
	        // image.
	        pGLState.enableDither();
	        }
	        
		};
		attachChild(finale);
	}

	@Override
	public void onBackKeyPressed(){
		SceneManager.getInstance().loadMenuSceneFromCredits(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType(){
		return SceneManager.SceneType.SCENE_CREDITS;
	}

	@Override
	public void disposeScene(){
		// Children are detached before the scene itself is detached and disposed.
		detachChildren();
		this.detachSelf();
		this.dispose();
	}
}
