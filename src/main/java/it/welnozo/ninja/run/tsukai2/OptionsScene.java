package it.welnozo.ninja.run.tsukai2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

/**
 * Music and sound volume. Each volume is a knob on a horizontal track from MIN_X (0) to MAX_X
 * (1); dragging the knob, or touching the track, stores the volume and applies it to the engine.
 */
public class OptionsScene extends BaseScene {

	// Scene coordinates; with the camera centred at 400,240 they are also screen coordinates.
	private static final float MIN_X = 300;
	private static final float MAX_X = 700;
	private static final float MUSIC_Y = 280;
	private static final float SOUND_Y = 160;

	@Override
	public void createScene() {
		// The camera may still stand (and be zoomed) where a level left it, and touches are read
		// in scene coordinates.
		camera.setZoomFactorDirect(1f);
		camera.setCenterDirect(400, 240);
		// Dithering is enabled just before the background is drawn.
		Sprite background = new Sprite(400, 240, resourcesManager.optionsMenu_background_region, vbom) {

			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(background);
		attachChild(new Sprite(400, 400, resourcesManager.optionsText_region, vbom));
		attachChild(new Sprite(170, MUSIC_Y, resourcesManager.musicText_region, vbom));
		attachChild(new Sprite(170, SOUND_Y, resourcesManager.soundText_region, vbom));
		createSlider(MUSIC_Y, LevelManager.getMusic(), true);
		createSlider(SOUND_Y, LevelManager.getSound(), false);
	}

	/**
	 * music chooses which volume the slider stores and applies.
	 */
	private void createSlider(float y, float volume, final boolean music) {
		// The knob starts at the stored volume: 0.5 puts it at 300 + 0.5 * 400 = 500.
		final Sprite knob = new Sprite(MIN_X + volume * (MAX_X - MIN_X), y, resourcesManager.slider_region, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return slide(touchEvent, this, music);
			}
		};
		// The track reaches half a knob past both ends, so a touch anywhere on it moves the knob.
		Rectangle track = new Rectangle((MIN_X + MAX_X) / 2, y, MAX_X - MIN_X + knob.getWidth(), knob.getHeight(), vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return slide(touchEvent, knob, music);
			}
		};
		// White at 30% alpha, so the track shows as a faint bar behind the knob.
		track.setColor(1, 1, 1);
		track.setAlpha(0.3f);
		attachChild(track);
		attachChild(knob);
		// touch areas are tried first registered first: the track before its knob, and both move it
		registerTouchArea(track);
		registerTouchArea(knob);
	}

	// The knob's parent is the scene, so the touch's scene x is a knob x.
	private boolean slide(TouchEvent touchEvent, Sprite knob, boolean music) {
		// The touch x is clamped to 0..1: x 200 gives 0, x 400 gives 0.25, x 800 gives 1.
		float volume = Math.max(0f, Math.min(1f, (touchEvent.getX() - MIN_X) / (MAX_X - MIN_X)));
		// The knob is placed at the clamped x, so it never leaves the track.
		knob.setX(MIN_X + volume * (MAX_X - MIN_X));
		// The stored volume and the engine's master volume are set together, so the change is
		// heard at once and kept.
		if (music) {
			LevelManager.setMusic(volume);
			engine.getMusicManager().setMasterVolume(volume);
		} else {
			LevelManager.setSound(volume);
			engine.getSoundManager().setMasterVolume(volume);
		}
		// Returning true reports the touch as handled.
		return true;
	}

	// The options scene reads the level menu atlas too, so it goes back the level select's way,
	// which also unloads the options atlas.
	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuSceneFromLevelScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_OPTIONS;
	}

	@Override
	public void disposeScene() {
		detachChildren();
		this.detachSelf();
		this.dispose();
	}
}
