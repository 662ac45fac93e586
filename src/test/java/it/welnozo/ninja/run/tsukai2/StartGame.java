package it.welnozo.ninja.run.tsukai2;

import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: Android (here Robolectric) launches GameActivity, the device's update thread runs the
 * engine frame by frame, and this prints what the player sees. Run: mvn -B test -Dtest=StartGame
 */
public class StartGame extends GameTestSupport {
	/**
	 * Needs no assertions; it only prints what a player would meet in the first four seconds after
	 * launch.
	 */
	@Test
	public void start() {
		launch();
		// The latest dialog may already be dismissed, so it is printed only while it still shows.
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		if (notice != null && notice.isShowing()) {
			System.out.println("Dialog: " + ((TextView) notice.findViewById(android.R.id.message)).getText());
		}
		System.out.println("Scene: " + sceneType());
		// StartTest shows the splash turning to the menu between 2.5 and 3.1 s, so the steps pass
		// that switch.
		for (int second = 1; second <= 4; second++) {
			advance(1f);
			System.out.println("After " + second + " s: " + sceneType());
		}
		System.out.println("Menu music playing: " + ResourcesManager.getInstance().music_loop.isPlaying()
				+ ", looping: " + ResourcesManager.getInstance().music_loop.isLooping()
				+ ", volume: " + engine.getMusicManager().getMasterVolume());
	}
}
