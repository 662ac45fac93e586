// Stand-in for AndEngine: a sound effect without an audio device; it only keeps its state.
package org.andengine.audio.sound;

public class Sound {
	private float mVolume = 1;

	Sound() {
	}

	public void play() {
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public float getVolume() {
		return this.mVolume;
	}
}
