// Stand-in for AndEngine's particle package: keeps the configuration, emits nothing.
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

	public void setAccelerationX(final float pMinAccelerationX, final float pMaxAccelerationX) {
		mValues[0] = pMinAccelerationX;
		mValues[1] = pMaxAccelerationX;
	}

	public void setAccelerationY(final float pAccelerationY) {
		mValues[2] = pAccelerationY;
		mValues[3] = pAccelerationY;
	}
}
