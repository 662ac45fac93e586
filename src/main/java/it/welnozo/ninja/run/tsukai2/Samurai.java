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
 * Sword enemy on a dynamic Box2D body. Each physics step its connector compares the body with
 * PlayerPos: near the runner it attacks, high and low in turn; the "samurai2_p" kind first throws
 * its shuriken at the runner. Sheet 10 x 4: idle 0-3, high attack 10-14, low attack 20-24, throw
 * 25-28, death 30-36.
 */
public abstract class Samurai extends AnimatedSprite {

	public boolean isDead = false;
	public boolean isHighAttacking = false;
	public boolean isLowAttacking = false;

	private boolean isStanding = false;
	// The attacks alternate: false means the next one is high.
	private boolean nextLow = false;
	/**
	 * Set on the throw and never cleared, so each samurai throws at most once.
	 */
	private boolean hasThrown = false;
	// On the first step PlayerPos may still hold the previous level's runner (the runner's
	// connector is registered after this one), so that step starts nothing.
	private boolean firstStep = true;
	private PhysicsWorld pWorld;
	private Body body;
	private AnimatedSprite projectile;
	private Body projBody;
	private PhysicsConnector projConnector;

	/* sClass is the level type ("samurai2"); only the projectile makes a thrower */
	public Samurai(float pX, float pY, ITiledTextureRegion ttr, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld, String sClass) {
		// sClass is not stored; without a projectile projBody stays null, so this samurai never
		// throws.
		super(pX, pY, ttr, vbo);
		createPhysics(physicsWorld);
	}

	/* The constructor for the shuriken thrower: pProjectile is already in the scene */
	public Samurai(float pX, float pY, ITiledTextureRegion ttr, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld, String sClass, AnimatedSprite pProjectile) {
		super(pX, pY, ttr, vbo);
		// The projectile body is made before the samurai's and before the player's, so in contacts
		// with the player it is fixture A, as GameScene's listener expects.
		createProjectile(pProjectile, physicsWorld);
		createPhysics(physicsWorld);
	}

	private void createPhysics(PhysicsWorld physicsWorld) {
		setCullingEnabled(true);
		// Scale first: createBoxBody sizes the box from the scaled sprite (80x110 tile -> 96x132).
		setScale(ResourcesManager.getInstance().Scale + 0.1f);
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody,
				PhysicsFactory.createFixtureDef(1000, 0f, 0.5f));
		body.setUserData(this);
		body.setFixedRotation(true);
		body.getFixtureList().get(0).setUserData("samuraiBodyFixture");
		pWorld = physicsWorld;
		// The sprite follows the body's position; positions below are in metres, like PlayerPos.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);

				// The shuriken goes once it is 25 m behind the runner (from the second step on).
				if (!firstStep && projBody != null && projBody.getPosition().x < PlayerPos.getXpos() - 25) {
					destroyProjectile();
				}

				// After an attack (its timer clears isStanding) the idle loop starts again.
				if (!isStanding && !isDead) {
					isStanding = true;
					animate(new long[] { 200, 200, 200, 200 }, 0, 3, true);
				}

				// Positive dx means the runner is to the left of the samurai, the way the shuriken
				// flies.
				final float dx = body.getPosition().x - PlayerPos.getXpos();
				final float dy = Math.abs(body.getPosition().y - PlayerPos.getYpos());
				// The first step always ends here, and this is the only place firstStep is
				// cleared. More than 4 m apart in height, nothing is thrown or attacked.
				if (firstStep || isDead || PlayerPos.isDead || dy > 4) {
					firstStep = false;
					return;
				}
				// The thrower throws once, when the runner is less than 12 m in front of it.
				if (projBody != null && !hasThrown && dx > 0 && dx < 12) {
					throwProjectile();
				}
				// Within 5 m on either side it attacks; the next attack waits for this one's timer.
				if (!isHighAttacking && !isLowAttacking && Math.abs(dx) < 5) {
					attack();
				}
			}
		});
	}

	private void createProjectile(AnimatedSprite pProjectile, PhysicsWorld physicsWorld) {
		projectile = pProjectile;
		// Hidden until thrown; its body is already in the world, standing still where the sprite
		// was placed.
		projectile.setVisible(false);
		// A kinematic sensor: it moves only at its set velocity and pushes nothing, but its
		// contact with the runner is still reported.
		projBody = PhysicsFactory.createBoxBody(physicsWorld, projectile, BodyDef.BodyType.KinematicBody,
				PhysicsFactory.createFixtureDef(0, 0f, 0f, true));
		// The tag GameScene's contact listener reads.
		projBody.setUserData("projectile");
		projConnector = new PhysicsConnector(projectile, projBody, true, false);
		physicsWorld.registerPhysicsConnector(projConnector);
	}

	private void throwProjectile() {
		hasThrown = true;
		ResourcesManager.getInstance().swishSfx.play();
		// The last throw frame stays until the attack, under a second later.
		animate(new long[] { 100, 100, 100, 200 }, 25, 28, false);
		projectile.setVisible(true);
		// The shuriken sheet has two frames; they alternate as it spins.
		projectile.animate(new long[] { 100, 100 }, 0, 1, true);
		// 8 m/s to the left; the vertical speed aims at where the runner will be when they meet,
		// given the runner's own speed towards the shuriken.
		final float dx = projBody.getPosition().x - PlayerPos.getXpos();
		final float dy = PlayerPos.getYpos() - projBody.getPosition().y;
		// A runner moving away (negative x speed) counts as 0, so only movement towards the
		// shuriken adds to the closing speed.
		final float closing = 8 + Math.max(0, PlayerPos.getxVel());
		// Shuriken 10 m right of and 2 m below the runner, runner at 4 m/s: closing 12 m/s,
		// vertical speed 2 * 12 / 10 = 2.4 m/s. With dx 0 or less the throw goes level, avoiding
		// division by zero.
		projBody.setLinearVelocity(-8, dx > 0 ? dy * closing / dx : 0);
	}

	private void destroyProjectile() {
		projectile.setVisible(false);
		projectile.stopAnimation();
		// The connector is removed before the body is destroyed, so no step reads the destroyed
		// body.
		pWorld.unregisterPhysicsConnector(projConnector);
		pWorld.destroyBody(projBody);
		// Clearing projBody stops the per-step checks from using the destroyed body.
		projBody = null;
	}

	private void attack() {
		final boolean low = nextLow;
		// Flipped at the start of each attack, so high and low alternate: high, low, high, and so
		// on.
		nextLow = !nextLow;
		isLowAttacking = low;
		isHighAttacking = !low;
		ResourcesManager.getInstance().swishSfx.play();
		// Five durations, 590 ms in all, fit inside the 0.6 s that the flag stays set.
		animate(new long[] { 50, 120, 250, 120, 50 }, low ? 20 : 10, low ? 24 : 14, false);
		// One-shot 0.6 s engine timer: it clears the flags, then unregisters itself.
		ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.6f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				pTimerHandler.reset();
				ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
				isHighAttacking = false;
				isLowAttacking = false;
				isStanding = false;
			}
		}));
	}

	/**
	 * Setting isDead stops attacks, throws and idle restarts; frames 30..36 play once.
	 */
	public void Die() {
		// A pending attack timer still fires after death; it only clears flags, and isDead keeps
		// the idle loop from restarting.
		isDead = true;
		isHighAttacking = false;
		isLowAttacking = false;
		// Seven 100 ms frames, 700 ms, played once, so the last death frame stays.
		animate(new long[] { 100, 100, 100, 100, 100, 100, 100 }, 30, 36, false);
	}
}
