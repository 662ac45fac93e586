// Stand-in for BaseGameUtils (Play Games sign-in helper): no games service; sign-in always answers signed out.
package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;

import org.andengine.ui.activity.BaseGameActivity;

public abstract class GoogleBaseGameActivity extends BaseGameActivity {
	private final GoogleApiClient mApiClient = new GoogleApiClient();

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	public GoogleApiClient getApiClient() {
		return mApiClient;
	}

	/** There is no games service to reach, so the attempt ends signed out. */
	public void beginUserInitiatedSignIn() {
		onSignInFailed();
	}

	public void signOut() {
	}
}
