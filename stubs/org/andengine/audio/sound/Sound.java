// Stand-in for AndEngine: a sound effect without an audio device.
package org.andengine.audio.sound;

public class Sound {
	Sound() {
	}

	public void play() {
	}
}
