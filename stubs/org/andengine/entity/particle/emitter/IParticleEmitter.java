// Stand-in for AndEngine's particle package: emits nothing; only the emitter and its centre are kept.
package org.andengine.entity.particle.emitter;

/** Where a particle system emits from. */
public interface IParticleEmitter {
}
