package it.welnozo.ninja.run.tsukai2;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.andengine.engine.Engine;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches the game as Android does and plays it as a user: frames, touches on the screen, keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestSupport {
	protected GameActivity activity;
	protected Engine engine;

	/** Starts GameActivity; statics that live on across tests are set to a first start's state. */
	protected GameActivity launch() {
		// Static, so a sign-in in an earlier test would otherwise leave the games items showing.
		GameActivity.GCONNECTED = false;
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		engine = activity.getEngine();
		// the in-memory level from the stored one, as on a fresh start
		LevelManager.setContinueLevel();
		return activity;
	}

	/** Launches and waits out the 3 s splash. */
	protected GameActivity launchToMenu() {
		launch();
		advance(3.1f);
		return activity;
	}

	/** Runs the engine for the given seconds, 60 frames a second, as the update thread does. */
	protected void advance(float seconds) {
		// 16666667 ns is one 60 Hz frame; 0.5 s rounds to 30 frames.
		for (int i = Math.round(seconds * 60); i > 0; i--) {
			engine.onUpdate(16666667L);
		}
		// Runs what the frames posted to the main thread before the test checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger down and up at x, y in screen pixels of the 800x480 screen, y from the top. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void touch(int action, float x, float y) {
		// Sent through the content view's first child, as a real touch on the screen would be.
		View surface = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void pressBack() {
		// onKeyDown is called directly, so only the activity's own Back handling runs.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses a button of a dialog, as the user does. */
	protected void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected SceneManager.SceneType sceneType() {
		return SceneManager.getInstance().getCurrentSceneType();
	}
}
