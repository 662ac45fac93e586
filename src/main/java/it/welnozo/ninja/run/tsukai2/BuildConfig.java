package it.welnozo.ninja.run.tsukai2;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
