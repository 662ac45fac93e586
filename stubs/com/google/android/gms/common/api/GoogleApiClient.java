// Stand-in for Google Play services' API client: no services to connect to, so it never reports connected.
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Made with new here; in Play services this class is abstract and built through
 * GoogleApiClient.Builder.
 */
public class GoogleApiClient {
	public boolean isConnected() {
		return false;
	}

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}
}
