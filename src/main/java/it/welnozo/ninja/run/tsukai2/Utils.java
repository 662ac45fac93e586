package it.welnozo.ninja.run.tsukai2;

import java.util.Random;

public class Utils {

	private static final Random RANDOM = new Random();

	// A value from 1 to max, both included.
	public static int randomInt(int max) {
		// nextInt gives 0 to max - 1; max must be positive, or nextInt throws.
		return RANDOM.nextInt(max) + 1;
	}

	// Euclidean distance between (x1, y1) and (x2, y2); note that both x come first.
	public static float getDistance(float x1, float x2, float y1, float y2) {
		return (float) Math.hypot(x1 - x2, y1 - y2);
	}
}
