// Stand-in for AndEngine: keeps the sounds it made and the master volume.
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
	private final List<Sound> mSounds = new ArrayList<Sound>();
	private float mMasterVolume = 1;

	public SoundManager() {
	}

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}
}
