// Stand-in for AndEngine's particle package: emits nothing; only the emitter and its centre are kept.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

public class ParticleSystem<T extends IEntity> extends Entity {
	protected final IParticleEmitter mParticleEmitter;

	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum) {
		mParticleEmitter = pParticleEmitter;
	}

	public IParticleEmitter getParticleEmitter() {
		return mParticleEmitter;
	}

	/**
	 * Empty body: AndEngine applies the initializer to each new particle, but this stub drops it.
	 */
	public void addParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
	}

	public void addParticleModifier(final IParticleModifier<T> pParticleModifier) {
	}
}
