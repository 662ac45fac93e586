package it.welnozo.ninja.run.tsukai2;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Enemy with a farm tool on a dynamic Box2D body; its connector swings the tool high whenever the
 * runner (PlayerPos) comes near. Sheet 12 x 2: idle 0-3, high attack 4-8, death 12-17.
 */
public abstract class Peasant extends AnimatedSprite {

	public boolean isDead = false;
	public boolean isHighAttacking = false;

	private boolean isStanding = false;

	/**
	 * The body is built in the constructor, so the position and ResourcesManager's Scale must be
	 * ready before construction.
	 */
	public Peasant(float pX, float pY, ITiledTextureRegion ttr, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld) {
		super(pX, pY, ttr, vbo);
		createPhysics(physicsWorld);
	}

	private void createPhysics(PhysicsWorld physicsWorld) {
		setCullingEnabled(true);
		// Scale first: createBoxBody sizes the box from the scaled sprite (64x100 tile -> 77x120).
		setScale(ResourcesManager.getInstance().Scale + 0.1f);
		final Body body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1000, 0f, 0.5f));
		body.setUserData(this);
		// Fixed rotation keeps the upright box from tipping over on contacts.
		body.setFixedRotation(true);
		// The fixture carries the tag; the body's user data is the sprite itself.
		body.getFixtureList().get(0).setUserData("peasantBodyFixture");
		// The sprite follows the body's position; positions below are in metres, like PlayerPos.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);

				// After an attack (its timer clears isStanding) the idle loop starts again.
				if (!isStanding && !isDead) {
					isStanding = true;
					// Frames 0 to 3 at 200 ms each, looping every 800 ms.
					animate(new long[] { 200, 200, 200, 200 }, 0, 3, true);
				}

				// Attacks when the runner is within 5 m on either side and within 4 m in height.
				if (!isHighAttacking && !isDead && !PlayerPos.isDead
						&& Math.abs(body.getPosition().x - PlayerPos.getXpos()) < 5
						&& Math.abs(body.getPosition().y - PlayerPos.getYpos()) < 4) {
					attackHigh();
				}
			}
		});
	}

	private void attackHigh() {
		isHighAttacking = true;
		ResourcesManager.getInstance().swishSfx.play();
		// Five durations, 590 ms in all, fit inside the 0.6 s that the flag stays set.
		animate(new long[] { 50, 120, 250, 120, 50 }, 4, 8, false);
		// One-shot 0.6 s engine timer: it clears the flag, then unregisters itself.
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.6f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Reset, then unregistered, so the timer fires only once.
				pTimerHandler.reset();
				ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
				isHighAttacking = false;
				isStanding = false;
			}
		}));
	}

	/**
	 * Setting isDead stops attacks and idle restarts; frames 12..17 play once.
	 */
	public void Die() {
		// A pending attack timer still fires after death; it only clears flags, and isDead keeps
		// the idle loop from restarting.
		isDead = true;
		isHighAttacking = false;
		// Six 100 ms frames, 600 ms, not looped, so the last death frame stays.
		animate(new long[] { 100, 100, 100, 100, 100, 100 }, 12, 17, false);
	}
}
