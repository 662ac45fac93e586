// Stand-in for AndEngine's particle package: emits nothing; only the emitter and its centre are kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/** Acceleration of the Earth's gravity (down) until changed. */
public class GravityParticleInitializer<T extends IEntity> extends AccelerationParticleInitializer<T> {
	public GravityParticleInitializer() {
		super(0, -9.80665f);
	}
}
