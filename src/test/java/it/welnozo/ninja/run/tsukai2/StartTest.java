/*
 * Checks through Robolectric what launching the game sets up and how its first screens behave.
 * Each test calls the inherited launch(), then reads the engine, activity, scene type or latest
 * dialog that it leaves behind. The first test checks the engine options and window flags, then
 * advances time past the splash into the menu. The second drives the privacy notice's two buttons
 * across repeated launches.
 */
package it.welnozo.ninja.run.tsukai2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends GameTestSupport {
	@Test
	public void launchShowsSplashThenMenuWithItsMusic() {
		launch();
		EngineOptions options = engine.getEngineOptions();
		assertTrue(options.getCamera() instanceof SmoothCamera);
		assertEquals(800, options.getCamera().getWidth(), 0);
		assertEquals(480, options.getCamera().getHeight(), 0);
		assertTrue(options.getAudioOptions().needsMusic() && options.getAudioOptions().needsSound());
		assertEquals(WakeLockOptions.SCREEN_ON, options.getWakeLockOptions());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue(engine.getScene() instanceof SplashScene);

		LevelManager.setMusic(0.3f);
		// At 2.5 s the splash still shows and by 3.1 s the menu does, so the switch falls between
		// the two. The volume set above must reach the menu's music.
		advance(2.5f);
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, sceneType());
		advance(0.6f);
		assertEquals(SceneManager.SceneType.SCENE_MENU, sceneType());
		assertTrue(engine.getScene() instanceof MainMenuScene);
		assertTrue(ResourcesManager.getInstance().music_loop.isPlaying());
		assertTrue(ResourcesManager.getInstance().music_loop.isLooping());
		assertEquals(0.3f, engine.getMusicManager().getMasterVolume(), 0);
	}

	@Test
	public void privacyNoticeOkStoresTheChoiceAndMoreInfoOpensThePage() {
		launch();
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		click(notice, DialogInterface.BUTTON_NEGATIVE);
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The more-info button opens a page but leaves showInfo absent or true, so the next launch
		// builds a fresh notice.
		assertTrue(activity.getSharedPreferences("privacyInfo", 0).getBoolean("showInfo", true));

		launch();
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(notice, again);
		click(again, DialogInterface.BUTTON_POSITIVE);
		assertFalse(activity.getSharedPreferences("privacyInfo", 0).getBoolean("showInfo", true));

		launch();
		// Once OK has stored false, a launch shows no new dialog, so the latest dialog is still
		// the earlier notice.
		assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
	}
}
