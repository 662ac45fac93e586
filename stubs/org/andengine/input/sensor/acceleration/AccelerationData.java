// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.input.sensor.acceleration;

/** One accelerometer reading, in m/s² along the device's axes. */
public class AccelerationData {
	private final float[] mValues;

	public AccelerationData(final float[] pValues) {
		this.mValues = pValues.clone();
	}

	/**
	 * Raw device axis here; AndEngine's swaps axes for display rotation.
	 */
	public float getX() {
		return this.mValues[0];
	}
}
