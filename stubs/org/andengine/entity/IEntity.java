// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.util.adt.color.Color;

public interface IEntity extends IUpdateHandler, ITouchArea {
	public float getX();
	public float getY();
	public void setX(final float pX);
	public void setY(final float pY);
	public void setPosition(final float pX, final float pY);
	public float getWidth();
	public float getHeight();
	public void setSize(final float pWidth, final float pHeight);
	public float getWidthScaled();
	public float getHeightScaled();
	public float getScaleX();
	public float getScaleY();
	public void setScale(final float pScale);
	public void setScale(final float pScaleX, final float pScaleY);
	public float getRotation();
	public void setRotation(final float pRotation);
	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY);
	public void setColor(final float pRed, final float pGreen, final float pBlue);
	public void setColor(final Color pColor);
	public void setAlpha(final float pAlpha);
	public boolean isVisible();
	public void setVisible(final boolean pVisible);
	public void setIgnoreUpdate(final boolean pIgnoreUpdate);
	public void setCullingEnabled(final boolean pCullingEnabled);
	public IEntity getParent();
	public void setParent(final IEntity pEntity);
	public boolean hasParent();
	public void attachChild(final IEntity pEntity);
	public boolean detachChild(final IEntity pEntity);
	public void detachChildren();
	public boolean detachSelf();
	public int getChildCount();
	public IEntity getChildByIndex(final int pIndex);
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler);
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler);
	public void registerEntityModifier(final IEntityModifier pEntityModifier);
	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier);
	public float[] getSceneCenterCoordinates();
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY);
	public boolean collidesWith(final IEntity pOtherEntity);
	public void dispose();
	public boolean isDisposed();
}
