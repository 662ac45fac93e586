// Stand-in for AndEngine's particle package: keeps the configuration, emits nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/** Sets up each new particle of type T. */
public interface IParticleInitializer<T extends IEntity> {
}
