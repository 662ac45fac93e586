// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/** Returns the seconds of pSecondsElapsed that it used. */
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity);

	public boolean isFinished();

	public void reset();
}
