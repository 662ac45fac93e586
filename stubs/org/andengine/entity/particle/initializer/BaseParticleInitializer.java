// Stand-in for AndEngine's particle package: emits nothing; only the emitter and its centre are kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/** Takes the initializer's values (ranges as min, max pairs) in the order they were given. */
public abstract class BaseParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	/**
	 * Drops values; AndEngine applies them per particle.
	 */
	protected BaseParticleInitializer(final float... pValues) {
	}
}
