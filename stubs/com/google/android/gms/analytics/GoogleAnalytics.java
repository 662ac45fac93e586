// Stand-in for Google Analytics: nothing is sent; reports are kept for a test to read.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
	private static GoogleAnalytics sInstance;

	private final Context mAppContext;
	private Activity mStartedActivity;
	private Activity mStoppedActivity;

	private GoogleAnalytics(Context appContext) {
		mAppContext = appContext;
	}

	/** One instance per application, so a new application (a new test) starts afresh. */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		final Context appContext = context.getApplicationContext();
		if (sInstance == null || sInstance.mAppContext != appContext) {
			sInstance = new GoogleAnalytics(appContext);
		}
		return sInstance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}

	public void reportActivityStart(Activity activity) {
		mStartedActivity = activity;
	}

	public void reportActivityStop(Activity activity) {
		mStoppedActivity = activity;
	}

	/** The activity last reported started, for a test to read. */
	public Activity getStartedActivity() {
		return mStartedActivity;
	}

	/** The activity last reported stopped, for a test to read. */
	public Activity getStoppedActivity() {
		return mStoppedActivity;
	}
}
