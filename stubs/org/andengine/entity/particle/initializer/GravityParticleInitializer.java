// Stand-in for AndEngine's particle package: keeps the configuration, emits nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/** Acceleration of the Earth's gravity (down) until changed. */
public class GravityParticleInitializer<T extends IEntity> extends AccelerationParticleInitializer<T> {
	public GravityParticleInitializer() {
		super(0, -9.80665f);
	}
}
