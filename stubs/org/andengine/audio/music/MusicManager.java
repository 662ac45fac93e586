// Stand-in for AndEngine: keeps the musics it made and the master volume.
package org.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<Music> mMusics = new ArrayList<Music>();
	private float mMasterVolume = 1;

	public MusicManager() {
	}

	void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}

	void remove(final Music pMusic) {
		this.mMusics.remove(pMusic);
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}
}
