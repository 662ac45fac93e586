// Stand-in for Google Mobile Ads (AdMob): no ad server; only a test delivers an ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private String mAdUnitId;
	private AdRequest mPendingRequest;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	/** Records the request; no ad arrives by itself. */
	public void loadAd(AdRequest request) {
		if (mAdUnitId == null) {
			throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
		}
		mPendingRequest = request;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	/** Shows a delivered ad, which is then used up; without one it does nothing. */
	public void show() {
		mLoaded = false;
	}

	/**
	 * Test hook standing in for the ad server: answers the waiting loadAd() request with an ad, so
	 * isLoaded() turns true. Returns false, delivering nothing, when no request is waiting.
	 */
	public boolean deliverAd() {
		if (mPendingRequest == null) {
			return false;
		}
		mPendingRequest = null;
		mLoaded = true;
		return true;
	}
}
