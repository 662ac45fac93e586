// Stand-in for AndEngine's particle package: keeps the configuration, emits nothing.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/** Keeps the time span (seconds of particle life) and the from, to values in the given order. */
public abstract class BaseParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	protected final float mFromTime;
	protected final float mToTime;
	protected final float[] mValues;

	protected BaseParticleModifier(final float pFromTime, final float pToTime, final float... pValues) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mValues = pValues;
	}
}
