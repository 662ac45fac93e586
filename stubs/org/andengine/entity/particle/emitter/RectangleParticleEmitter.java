// Stand-in for AndEngine's particle package: emits nothing; only the emitter and its centre are kept.
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {
	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		// Size dropped; AndEngine spawns within it.
		super(pCenterX, pCenterY);
	}
}
