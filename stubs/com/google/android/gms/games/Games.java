// Stand-in for Google Play Games: no games service; the screens are only Intents naming them.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	private Games() {
	}

	public static final class Achievements {
		/**
		 * Ignores the client, which Play Games requires to be connected.
		 */
		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}

	public static final class Leaderboards {
		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
				.putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
		}
	}
}
