// Stand-in for AndEngine's particle package: keeps the configuration, emits nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/** Keeps the initializer's values (ranges as min, max pairs) in the order they were given. */
public abstract class BaseParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	protected final float[] mValues;

	protected BaseParticleInitializer(final float... pValues) {
		mValues = pValues;
	}
}
