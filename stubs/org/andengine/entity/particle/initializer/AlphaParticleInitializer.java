// Stand-in for AndEngine's particle package: keeps the configuration, emits nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AlphaParticleInitializer<T extends IEntity> extends BaseParticleInitializer<T> {
	public AlphaParticleInitializer(final float pAlpha) {
		super(pAlpha, pAlpha);
	}
}
