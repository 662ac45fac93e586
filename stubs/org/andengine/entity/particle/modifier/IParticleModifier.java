// Stand-in for AndEngine's particle package: emits nothing; only the emitter and its centre are kept.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.IParticleInitializer;

/** Changes each particle of type T over its life. */
public interface IParticleModifier<T extends IEntity> extends IParticleInitializer<T> {
}
