// Stand-in for AndEngine's particle package: keeps the configuration, emits nothing.
package org.andengine.entity.particle.emitter;

/** Where a particle system emits from. */
public interface IParticleEmitter {
}
