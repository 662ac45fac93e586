/*
 * Plays the menu and the scenes it opens as a user would, with taps at screen pixels and Back
 * presses, and checks which scene becomes current and what the game keeps in shared preferences. A
 * level is recognised by the width its game scene set as camera bounds. Preferences persist across
 * the several launches within one test, which the rate-prompt tests depend on to count launches
 * and days. Level select, options sliders, the exit and privacy dialogs, restart, credits and the
 * small helper rules are covered.
 */
package it.welnozo.ninja.run.tsukai2;

import static it.welnozo.ninja.run.tsukai2.SceneManager.SceneType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class SceneFlowTest extends GameTestSupport {
	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private static SharedPreferences prefs(String name) {
		// Mode 0 is Context.MODE_PRIVATE. These are the same files the game writes, so reading
		// them shows what it stored.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	private BaseScene current() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** The width of the level the game scene loaded, read from the camera bounds it set. */
	private float levelWidth() {
		assertTrue(engine.getScene() instanceof GameScene);
		SmoothCamera camera = ResourcesManager.getInstance().camera;
		// A centre far to the right is clamped to the camera bounds. The clamped centre plus half
		// of the 800-pixel view, scaled by zoom, gives the right bound. For example, at zoom 1
		// with bounds ending at 3784, the centre clamps to 3384, and 3384 + 400 = 3784.
		camera.setCenterDirect(1e5f, 240);
		return camera.getCenterX() + 400 / camera.getZoomFactor();
	}

	/** Level select slot 1..12: the icon (after the background and both arrows). */
	private IEntity slot(int i) {
		return current().getChildScene().getChildByIndex(2 + i);
	}

	private void assertSlot(int i, ITextureRegion icon, String number) {
		// The slot's first child is the icon sprite (star count or lock). The number text is the
		// first child of its second child, and it is empty on locked slots.
		assertSame("slot " + i, icon, ((Sprite) slot(i).getChildByIndex(0)).getTextureRegion());
		assertEquals("slot " + i, number, ((Text) slot(i).getChildByIndex(1).getChildByIndex(0)).getText().toString());
	}

	private AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void menuItemsOpenTheirScenesAndBackReturnsToTheMenu() {
		launchToMenu();
		// This is the dialog the launch already showed, kept so the privacy dialog opened later
		// can be told apart from it.
		AlertDialog notice = latestDialog();
		BaseScene menu = current();
		// Menu items are Play at (400, 410), options at (750, 380), tutorial at (785, 430) and
		// Continue at (230, 410).
		tap(400, 410);
		assertEquals(SCENE_LEVEL, sceneType());
		pressBack();
		assertSame(menu, engine.getScene());
		tap(750, 380);
		assertEquals(SCENE_OPTIONS, sceneType());
		pressBack();
		assertSame(menu, engine.getScene());
		tap(785, 430);
		assertEquals(SCENE_TUTORIAL, sceneType());
		pressBack();
		assertSame(menu, engine.getScene());

		// Continue plays the saved level, not the one in memory
		prefs("PREF").edit().putInt("level", 5).commit();
		tap(230, 410);
		assertEquals(3784, levelWidth(), 0.5f);
		pressBack();
		assertSame(menu, engine.getScene());
		assertEquals(SCENE_MENU, sceneType());

		// the camera a level moved does not shift the menu's items
		tap(700, 430);
		AlertDialog privacy = latestDialog();
		assertNotSame(notice, privacy);
		assertEquals("Privacy Information", shadowOf(privacy).getTitle().toString());
		click(privacy, DialogInterface.BUTTON_POSITIVE);
		assertFalse(privacy.isShowing());
		// Closing the privacy dialog from the menu leaves the showInfo flag unwritten.
		assertFalse(prefs("privacyInfo").contains("showInfo"));
	}

	@Test
	public void backOnTheMenuAsksToExitNoStaysYesFinishes() {
		launchToMenu();
		pressBack();
		AlertDialog exit = latestDialog();
		assertEquals("Exit", shadowOf(exit).getTitle().toString());
		click(exit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals(SCENE_MENU, sceneType());
		pressBack();
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void levelSelectShowsStarsAndLocksAndStartsOnlyUnlockedLevels() {
		launchToMenu();
		// setLevel(n, score, stars) records the stars for level n − 1. Level 1 gets 3 stars and
		// level 2 gets 1, and the maximum level becomes 3. So slot 3 is open with no stars, and
		// slot 4 onward shows the lock.
		LevelManager.setLevel(2, 0, 3);
		LevelManager.setLevel(3, 0, 1);
		ResourcesManager rm = ResourcesManager.getInstance();
		tap(400, 410);
		assertSlot(1, rm.level3_region, "1");
		assertSlot(2, rm.level1_region, "2");
		assertSlot(3, rm.level0_region, "3");
		assertSlot(4, rm.lock_region, "");
		assertSlot(12, rm.lock_region, "");

		BaseScene levels = current();
		// With slots 150 pixels apart on a row starting at x 170, x 620 is locked slot 4 and x 320
		// is slot 2. Level 2's width, 4124, shows that slot 2 was started.
		tap(620, 110);
		assertSame(levels, engine.getScene());
		tap(320, 110);
		assertEquals(4124, levelWidth(), 0.5f);
		// choosing a level keeps the progress: max level and the best stars
		assertEquals(2, prefs("PREF").getInt("level", 0));
		assertEquals(3, LevelManager.getMaxLevel());
		assertEquals(3, LevelManager.getLevelStars(1));
	}

	@Test
	public void levelSelectAfterTheLastLevelIsOnePageAllUnlocked() {
		launchToMenu();
		// completing level 12 stores level 13 and MaxLevel 13
		LevelManager.setLevel(13, 0, 2);
		ResourcesManager rm = ResourcesManager.getInstance();
		tap(400, 410);
		Scene page = current().getChildScene();
		// After the last level, slot 12 shows level 12's two stars and slot 1 shows none.
		assertSlot(1, rm.level0_region, "1");
		assertSlot(12, rm.level2_region, "12");
		// twelve levels make one page: neither arrow leaves it
		tap(750, 250);
		tap(50, 250);
		assertSame(page, current().getChildScene());
		assertSlot(1, rm.level0_region, "1");
		// (620, 390) is the last slot of the third row, so this starts level 12.
		tap(620, 390);
		assertEquals(9404, levelWidth(), 0.5f);
	}

	@Test
	public void optionsSlidersStoreAndApplyTheVolume() {
		launchToMenu();
		tap(750, 380);
		touch(MotionEvent.ACTION_DOWN, 290, 200);
		assertEquals(0f, LevelManager.getMusic(), 0);
		touch(MotionEvent.ACTION_MOVE, 500, 200);
		touch(MotionEvent.ACTION_UP, 500, 200);
		assertEquals(0.5f, LevelManager.getMusic(), 1e-4f);
		assertEquals(0.5f, engine.getMusicManager().getMasterVolume(), 1e-4f);
		// Moving the music slider leaves the sound volume at 1.
		assertEquals(1f, engine.getSoundManager().getMasterVolume(), 0);

		tap(400, 320);
		assertEquals(0.25f, LevelManager.getSound(), 1e-4f);
		assertEquals(0.25f, engine.getSoundManager().getMasterVolume(), 1e-4f);
		assertEquals(0.5f, LevelManager.getMusic(), 1e-4f);
		pressBack();
		assertEquals(SCENE_MENU, sceneType());
	}

	@Test
	public void ratePromptWaitsForSevenLaunchesAndThreeDays() {
		// Without this flag the launch would show the privacy dialog, and latestDialog() would no
		// longer tell whether a rate prompt appeared.
		prefs("privacyInfo").edit().putBoolean("showInfo", false).commit();
		SharedPreferences rater = prefs("apprater");
		launchToMenu();
		assertEquals(1, rater.getLong("launch_count", 0));
		long first = rater.getLong("date_firstlaunch", 0);
		assertTrue(first > 0 && first <= System.currentTimeMillis());
		// Ten launches are enough, but the first launch was just now, so no prompt may appear.
		rater.edit().putLong("launch_count", 9).commit();
		launchToMenu();
		assertNull(latestDialog());

		// Four days back and a count of 5: the next launch makes 6 and shows nothing, and the one
		// after makes 7 and shows the prompt.
		rater.edit().putLong("launch_count", 5).putLong("date_firstlaunch", first - 4 * DAY).commit();
		launchToMenu();
		assertNull(latestDialog());
		launchToMenu();
		assertTrue(latestDialog().isShowing());
		assertEquals(7, rater.getLong("launch_count", 0));
	}

	@Test
	public void ratePromptLaterReturnsNeverStaysAwayRateOpensTheStore() {
		prefs("privacyInfo").edit().putBoolean("showInfo", false).commit();
		SharedPreferences rater = prefs("apprater");
		rater.edit().putLong("launch_count", 20).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * DAY).commit();
		launchToMenu();
		AlertDialog prompt = latestDialog();
		// Neutral only closes the prompt, so the next launch shows a new one.
		click(prompt, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(prompt.isShowing());
		launchToMenu();
		AlertDialog again = latestDialog();
		assertNotSame(prompt, again);
		click(again, DialogInterface.BUTTON_NEGATIVE);
		launchToMenu();
		// After the negative button, no launch makes a new dialog, so the latest stays the old
		// one.
		assertSame(again, latestDialog());

		rater.edit().putBoolean("dontshowagain", false).commit();
		launchToMenu();
		click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
		assertTrue(rater.getBoolean("dontshowagain", false));
	}

	@Test
	public void gameRestartCreditsAndBackSwitchScenes() {
		launchToMenu();
		BaseScene menu = current();
		tap(230, 410);
		BaseScene dead = current();
		SceneManager.getInstance().repeatLevel(engine);
		advance(2.1f);
		assertNotSame(dead, current());
		assertEquals(3072, levelWidth(), 0.5f);

		// Back during "Game Over!" stays on the menu
		SceneManager.getInstance().repeatLevel(engine);
		advance(1f);
		pressBack();
		// One second before Back and 1.1 s after it is more than the 2 s the reload took above, so
		// the pending reload must not have replaced the menu.
		advance(1.1f);
		assertSame(menu, engine.getScene());

		tap(230, 410);
		LevelManager.setLevel(2, 0, 0);
		SceneManager.getInstance().nextLevel(engine);
		assertEquals(4124, levelWidth(), 0.5f);
		SceneManager.getInstance().loadCreditsScene(engine);
		assertEquals(SCENE_CREDITS, sceneType());
		pressBack();
		assertSame(menu, engine.getScene());
		tap(400, 410);
		assertEquals(SCENE_LEVEL, sceneType());
	}

	@Test
	public void helperAndProgressRules() {
		boolean[] seen = new boolean[5];
		for (int i = 0; i < 1000; i++) {
			// The array has room for 0 and 4, so a value out of range would be recorded instead of
			// throwing. Missing one of 1, 2 or 3 in 1000 draws has a chance of about 3 ×
			// (2/3)^1000.
			seen[Utils.randomInt(3)] = true;
		}
		assertTrue(seen[1] && seen[2] && seen[3] && !seen[0] && !seen[4]);
		// The arguments are x1 = 1, x2 = 4, y1 = 1, y2 = 5, which gives hypot(−3, −4) = 5.
		assertEquals(5f, Utils.getDistance(1, 4, 1, 5), 1e-5f);

		launch();
		LevelManager.setLevel(4, 0, 3);
		// A stored level of 0 must be read back by setContinueLevel as level 1.
		prefs("PREF").edit().putInt("level", 0).commit();
		LevelManager.setContinueLevel();
		assertEquals(1, LevelManager.getLevel());
		// a new start resets the progress but keeps the stars
		LevelManager.setStartLevel();
		assertEquals(1, LevelManager.getMaxLevel());
		assertEquals(1, prefs("PREF").getInt("level", 0));
		assertEquals(3, LevelManager.getLevelStars(3));
	}
}
