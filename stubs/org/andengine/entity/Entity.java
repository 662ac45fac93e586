// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * Position is the centre of the entity (its anchor, 0.5/0.5 unless set), y grows upwards and a
 * child's 0,0 is its parent's bottom-left corner. Rotation is clockwise in degrees; scale and
 * rotation turn about the anchor.
 */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mRotation;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mAnchorCenterX = 0.5f;
	private float mAnchorCenterY = 0.5f;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	@Override
	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	@Override
	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
		this.mAnchorCenterX = pAnchorCenterX;
		this.mAnchorCenterY = pAnchorCenterY;
	}

	/**
	 * The colour is dropped in this stub, unlike AndEngine, where the entity keeps it for drawing.
	 */
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	/**
	 * Alpha is likewise dropped here, while AndEngine stores it.
	 */
	public void setAlpha(final float pAlpha) {
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	/**
	 * The flag is ignored here, while AndEngine keeps it.
	 */
	public void setCullingEnabled(final boolean pCullingEnabled) {
	}

	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public boolean hasParent() {
		return this.mParent != null;
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent!");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	public void detachChildren() {
		for (final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return this.mEntityModifiers.remove(pEntityModifier);
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return this.convertLocalCoordinatesToSceneCoordinates(this.mWidth * 0.5f, this.mHeight * 0.5f);
	}

	@Override
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		final double angle = Math.toRadians(-this.mRotation);
		final float dx = (pX - this.mAnchorCenterX * this.mWidth) * this.mScaleX;
		final float dy = (pY - this.mAnchorCenterY * this.mHeight) * this.mScaleY;
		final float x = this.mX + (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
		final float y = this.mY + (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
		return (this.mParent == null) ? new float[] { x, y } : this.mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = (this.mParent == null) ? new float[] { pX, pY } : this.mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		final double angle = Math.toRadians(this.mRotation);
		final float dx = parent[0] - this.mX;
		final float dy = parent[1] - this.mY;
		final float x = (float) (dx * Math.cos(angle) - dy * Math.sin(angle)) / this.mScaleX;
		final float y = (float) (dx * Math.sin(angle) + dy * Math.cos(angle)) / this.mScaleY;
		return new float[] { x + this.mAnchorCenterX * this.mWidth, y + this.mAnchorCenterY * this.mHeight };
	}

	/** Overlap of the two scaled boxes, axis-aligned around their centres in scene coordinates. */
	public boolean collidesWith(final IEntity pOtherEntity) {
		// The two boxes are never rotated here, unlike AndEngine's rectangular shapes, whose
		// collision test uses their rotated corners. A rotated entity can therefore count as
		// overlapping where it would not on a device.
		final float[] center = this.getSceneCenterCoordinates();
		final float[] otherCenter = pOtherEntity.getSceneCenterCoordinates();
		return Math.abs(center[0] - otherCenter[0]) * 2 <= this.getWidthScaled() + pOtherEntity.getWidthScaled()
				&& Math.abs(center[1] - otherCenter[1]) * 2 <= this.getHeightScaled() + pOtherEntity.getHeightScaled();
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Update handlers, then entity modifiers (a finished one is removed), then the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		for (final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		for (final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * This does nothing here, unlike AndEngine's dispose, which marks the entity disposed and
	 * throws on a second call.
	 */
	public void dispose() {
	}
}
