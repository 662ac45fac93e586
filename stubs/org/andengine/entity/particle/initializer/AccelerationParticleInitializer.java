// Stand-in for AndEngine's particle package: emits nothing; only the emitter and its centre are kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AccelerationParticleInitializer<T extends IEntity> extends BaseParticleInitializer<T> {
	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
		this(pAccelerationX, pAccelerationX, pAccelerationY, pAccelerationY);
	}

	public AccelerationParticleInitializer(final float pMinAccelerationX, final float pMaxAccelerationX, final float pMinAccelerationY,
			final float pMaxAccelerationY) {
		super(pMinAccelerationX, pMaxAccelerationX, pMinAccelerationY, pMaxAccelerationY);
	}

	/**
	 * Empty body: AndEngine stores the new range, but this stub ignores it.
	 */
	public void setAccelerationX(final float pMinAccelerationX, final float pMaxAccelerationX) {
	}

	public void setAccelerationY(final float pAccelerationY) {
	}
}
