// Stand-in for AndEngine's particle package: emits nothing; only the emitter and its centre are kept.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/** Sets up each new particle of type T. */
public interface IParticleInitializer<T extends IEntity> {
}
