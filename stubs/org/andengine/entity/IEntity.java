// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.ITouchArea;

public interface IEntity extends IUpdateHandler, ITouchArea {
	public float getX();
	public float getY();
	public void setX(final float pX);
	public void setY(final float pY);
	public void setPosition(final float pX, final float pY);
	public float getWidth();
	public float getHeight();
	public float getWidthScaled();
	public float getHeightScaled();
	public void setScale(final float pScale);
	public float getRotation();
	public void setRotation(final float pRotation);
	public boolean isVisible();
	public void setVisible(final boolean pVisible);
	public void setParent(final IEntity pEntity);
	public boolean hasParent();
	public void attachChild(final IEntity pEntity);
	public boolean detachChild(final IEntity pEntity);
	public IEntity getChildByIndex(final int pIndex);
	public float[] getSceneCenterCoordinates();
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY);
}
