// Stand-in for Google Analytics' Tracker: keeps its tracking id, sends nothing.
package com.google.android.gms.analytics;

public final class Tracker {
	private final String mTrackingId;

	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}

	public String getTrackingId() {
		return mTrackingId;
	}
}
