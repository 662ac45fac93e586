// Stand-in for AndEngine's particle package: emits nothing; only the emitter and its centre are kept.
package org.andengine.entity.particle;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;

public class BlendFunctionParticleSystem<T extends IEntity> extends ParticleSystem<T> {
	public BlendFunctionParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum) {
		super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
	}

	/**
	 * Does nothing here; AndEngine sets the particles' blending.
	 */
	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}
}
