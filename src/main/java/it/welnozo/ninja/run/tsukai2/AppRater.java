/*
 * app_launched bumps the stored launch count on each call, stamps the first launch time once, and
 * opens showRateDialog when both limits are met; Rate and No, thanks end all later counting and
 * prompts, while Remind me later leaves the stored state alone.
 */
package it.welnozo.ninja.run.tsukai2;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks for a rating once the game has been launched LAUNCHES_UNTIL_PROMPT times and
 * DAYS_UNTIL_PROMPT days have passed since the first launch. Kept in the "apprater" preferences:
 * "launch_count" (long), "date_firstlaunch" (long, milliseconds) and "dontshowagain" (boolean).
 */
public class AppRater {

	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 7;

	public static void app_launched(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once the flag is set, nothing is counted or stored again.
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit();
		long launches = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launches);
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first launch is stored yet, so the first call stamps the current time.
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", firstLaunch);
		}
		// The count and date are written before the check, so they persist whether or not the
		// dialog opens.
		editor.commit();
		// Both limits must hold: with the first launch at time T, a seventh launch at T plus 2
		// days shows nothing, while an eighth at T plus 3 days opens the dialog.
		if (launches >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
			showRateDialog(context, prefs);
		}
	}

	private static void showRateDialog(final Context context, final SharedPreferences prefs) {
		final String appName = context.getString(R.string.app_name);
		AlertDialog.Builder adb = new AlertDialog.Builder(context);
		adb.setTitle("Rate " + appName);
		adb.setMessage("If you enjoy playing " + appName + ", please take a moment to rate it. Thanks for your support!");
		adb.setPositiveButton("Rate", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// once rated, the prompt does not come back
				prefs.edit().putBoolean("dontshowagain", true).commit();
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}
		});
		// Nothing is stored here, so every later launch past both limits prompts again.
		adb.setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		adb.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefs.edit().putBoolean("dontshowagain", true).commit();
				dialog.dismiss();
			}
		});
		adb.show();
	}
}
