// Stand-in for AndEngine's particle package: emits nothing; only the emitter and its centre are kept.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/** Takes the time span (seconds of particle life) and the from, to values in the given order. */
public abstract class BaseParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	/**
	 * Drops values; AndEngine changes particles by them.
	 */
	protected BaseParticleModifier(final float pFromTime, final float pToTime, final float... pValues) {
	}
}
