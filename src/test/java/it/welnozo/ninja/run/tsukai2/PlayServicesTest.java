/*
 * Drives the game's play-services links as a user would: Back during a level requests an
 * interstitial ad and shows it on a later Back, the menu's achievements and leaderboard items
 * start their screens only while signed in, and analytics records activity start and stop with one
 * app tracker. Taps hit menu items at screen pixels, and Robolectric's record of activities
 * started for a result shows what each tap opened.
 */
package it.welnozo.ninja.run.tsukai2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;

public class PlayServicesTest extends GameTestSupport {
	private static final String ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
	private static final String LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";

	/** Taps a menu item; the games screen it opened, or null. */
	private IntentForResult tapForScreen(float x, float y) {
		tap(x, y);
		// Reading the next started-for-result intent takes it off Robolectric's record, so each
		// tap is judged only by what it started itself.
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	private void assertGamesItemsShown(boolean shown) {
		assertEquals(shown, GameActivity.GCONNECTED);
		// Achievements sit at (750, 310) and the leaderboard at (750, 260). Both taps run even
		// when the items should be hidden, so a hidden item must start nothing.
		IntentForResult ach = tapForScreen(750, 310);
		IntentForResult records = tapForScreen(750, 260);
		if (!shown) {
			assertNull(ach);
			assertNull(records);
			return;
		}
		assertEquals(ACHIEVEMENTS, ach.intent.getAction());
		assertEquals(9999, ach.requestCode);
		assertEquals(LEADERBOARD, records.intent.getAction());
		assertEquals("CgkI7KLe150GEAIQCQ", records.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
	}

	@Test
	public void backDuringALevelRequestsAnInterstitialAndShowsTheDeliveredOne() {
		launchToMenu();
		InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitial");
		tap(230, 410);
		// Nothing has been requested yet on the menu or in the level, so delivery fails; the Back
		// below must make the request.
		assertFalse(ad.deliverAd());
		pressBack();
		assertEquals(SceneManager.SceneType.SCENE_MENU, sceneType());
		assertTrue(ad.deliverAd());

		tap(230, 410);
		// While a level plays, the manager's scene type reads null.
		assertNull(sceneType());
		pressBack();
		// The second Back shows the ad delivered after the first one, which leaves no ad loaded.
		assertFalse(ad.isLoaded());
		assertEquals(SceneManager.SceneType.SCENE_MENU, sceneType());
	}

	@Test
	public void signInOnTheMenuShowsAchievementsAndLeaderboardUntilSignOut() {
		launchToMenu();
		activity.signInToGoogle();
		assertGamesItemsShown(false);
		Scene menu = SceneManager.getInstance().getCurrentScene().getChildScene();
		activity.onSignInSucceeded(); // on the UI thread: the menu is rebuilt on the next update
		assertSame(menu, SceneManager.getInstance().getCurrentScene().getChildScene());
		// One engine update is enough for the rebuilt menu to offer both items.
		advance(1 / 60f);
		assertGamesItemsShown(true);
		activity.signOutFromGoogle();
		assertGamesItemsShown(false);
	}

	@Test
	public void startAndStopAreReportedAndTheAppTrackerIsMadeOnce() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity started = controller.get();
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(started);
		assertSame(started, analytics.getStartedActivity());
		assertNull(analytics.getStoppedActivity());
		controller.pause().stop();
		assertSame(started, analytics.getStoppedActivity());
		// Stopping the activity also finishes it.
		assertTrue(started.isFinishing());

		AnalyticsApplication app = (AnalyticsApplication) started.getApplication();
		Tracker tracker = app.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
		assertTrue(tracker.getTrackingId().startsWith("UA-"));
		// A second activity in the same application must get back the tracker made the first time.
		Robolectric.buildActivity(GameActivity.class).setup();
		assertSame(tracker, app.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER));
	}
}
