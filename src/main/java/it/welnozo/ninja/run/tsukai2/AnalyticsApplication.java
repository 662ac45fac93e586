package it.welnozo.ninja.run.tsukai2;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsApplication extends Application {
	// Placeholder property id, like the placeholder ad unit id in GameActivity.
	private static final String TRACKING_ID = "UA-00000000-0";

	public enum TrackerName {
		APP_TRACKER
	}

	/**
	 * Only getTracker reads or fills this map, under its lock, so each name maps to at most one
	 * tracker.
	 */
	private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	// Each tracker is made on first use and then reused.
	public synchronized Tracker getTracker(TrackerName name) {
		Tracker tracker = trackers.get(name);
		if (tracker == null) {
			tracker = GoogleAnalytics.getInstance(this).newTracker(TRACKING_ID);
			trackers.put(name, tracker);
		}
		return tracker;
	}
}
