// Stand-in for AndEngine: makes the entity for level elements with the given names.
package org.andengine.util.level;

import java.io.IOException;

import org.andengine.entity.IEntity;
import org.xml.sax.Attributes;

public abstract class EntityLoader<T extends IEntityLoaderData> {
	private final String[] mEntityNames;

	public EntityLoader(final String... pEntityNames) {
		this.mEntityNames = pEntityNames;
	}

	public String[] getEntityNames() {
		return this.mEntityNames;
	}

	public abstract IEntity onLoadEntity(final String pEntityName, final IEntity pParent, final Attributes pAttributes, final T pEntityLoaderData) throws IOException;
}
