/*
 * Defines an abstract animated player sprite backed by a fixed-rotation dynamic Box2D body that
 * also carries four sensor fixtures: body, front, feet and slide. On every physics update the
 * connector callback publishes position, velocity and action flags to the static PlayerPos. It
 * also plays a scream once after a fall, calls onDie when the sprite falls far enough, forces the
 * horizontal speed, and picks the run, jump and kick animations from the flags. Input methods
 * mostly set flags and velocities that the next update acts on. Contact handling must call
 * increaseFootContacts and decreaseFootContacts in pairs so that footContacts counts ground
 * touches.
 */
package it.welnozo.ninja.run.tsukai2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsConstants;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Player extends AnimatedSprite {
	private Body pBody; 
	private Body body; 
	/**
	 * Number of current contacts on the feet sensor; 1 or more means the player is on the ground.
	 */
	private int footContacts = 0;
	private boolean playerRun = false;
	private boolean playerJump = false;
	private boolean playerWalk = false;
	private boolean playerStand = false;
	private boolean playerHero = false;
	private boolean playerFastRunning = false;
	/**
	 * Set by both dieAnim and playerHeroAnim; once true, every movement and animation branch in
	 * the update skips, and attacks are ignored.
	 */
	private boolean dieAnim = false;
	private boolean isAscending = false;
	/**
	 * Allows one flying kick per jump: attack_1 clears it and jump re-arms it.
	 */
	private boolean canDoFlyingKick = true;
	private boolean doingFlyingKick = false;
	private boolean doingRotoKick = false;
	private boolean doingHeliKick = false;
	private boolean doingSlide = false;
	/**
	 * Allows one roto kick per airborne phase: attack_2 clears it and each new foot contact
	 * re-arms it.
	 */
	private boolean canDoRotoKick = true;
	private boolean isAscendingAnim = false;
	private boolean isDescendingAnim = false;
	private boolean isFlyingKickAnim = false;
	private boolean haveScreamed = false;
	/**
	 * Reset to 1 each time the physics is built.
	 */
	public int countLife;
	
	public boolean isInvincible = false;
	
	private GameFX explosion1;
	
	private Fixture playerBodyFixture;
	private Fixture playerFeetFixture;
	private Fixture playerFrontFixture;
	private Fixture playerSlideFixture;
	
	public Player(float pX, float pY, VertexBufferObjectManager vbo, SmoothCamera camera, PhysicsWorld physicsWorld) { 
   super(pX, pY, ResourcesManager.getInstance().player_region, vbo); 
   createPhysics(camera, physicsWorld);
   camera.setXChaseOffset(300);
   camera.setYChaseOffset(40);
   camera.setChaseEntity(this);
  } 
	
	private void createPhysics(final Camera camera, PhysicsWorld physicsWorld) {
		countLife = 1;
		PlayerPos.isDead = false;
		this.setScale(ResourcesManager.getInstance().Scale);
		// This is the only non-sensor fixture, since the four added below are created with the
		// sensor flag, so it alone collides with the level; zero friction keeps it from dragging
		// while the update sets the velocity directly.
		body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(0, 0, 0));
		// The string tag lets contact handling recognise the player body, and the per-fixture tags
		// below tell its sensors apart.
		body.setUserData("player");
		// Fixed rotation keeps the box upright, which the fixture offsets below depend on.
		body.setFixedRotation(true);
		
		Vector2 v_pb = new Vector2(0.2f, 0); // width, height, x, y di spostamento
		FixtureDef pb = PhysicsFactory.createFixtureDef(1f, 0f, 0.1f, true);
		PolygonShape cs1 = new PolygonShape();
		// setAsBox takes half sizes in meters, so this is a 1.6 by 3.2 m box centered 0.2 m ahead
		// of the body center, spanning y -1.6 to 1.6.
		cs1.setAsBox(0.8f, 1.6f, v_pb, 0);
		pb.shape = cs1;
		playerBodyFixture = body.createFixture(pb);
		playerBodyFixture.setUserData("playerBodyFixture");
		
		Vector2 v_pfr = new Vector2(0.5f, 0.5f); // width, height, x, y di spostamento
		FixtureDef pfr = PhysicsFactory.createFixtureDef(1f, 0f, 0.1f, true);
		PolygonShape cs4 = new PolygonShape();
		// A 2.4 by 1.2 m box centered 0.5 m ahead and 0.5 m up.
		cs4.setAsBox(1.2f, 0.6f, v_pfr, 0);
		pfr.shape = cs4;
		playerFrontFixture = body.createFixture(pfr);
		playerFrontFixture.setUserData("playerFrontFixture");
		
		Vector2 v_pf = new Vector2(0.2f, -1.8f); // width, height, x, y di spostamento
		FixtureDef pf = PhysicsFactory.createFixtureDef(1f, 0f, 0.1f, true);
		PolygonShape cs2 = new PolygonShape();
		// A thin 1.6 by 0.3 m strip centered at y -1.8, so it spans y -1.95 to -1.65 below the
		// body sensor and only ground touches it.
		cs2.setAsBox(0.8f, 0.15f, v_pf, 0);
		pf.shape = cs2;
		playerFeetFixture = body.createFixture(pf);
		playerFeetFixture.setUserData("playerFeetFixture");
		
		Vector2 v_sb = new Vector2(-0.8f, -0.7f); // width, height, x, y di spostamento
		FixtureDef sb = PhysicsFactory.createFixtureDef(1f, 0f, 0.1f, true);
		PolygonShape cs3 = new PolygonShape();
		// A 1.6 by 1.6 m box centered 0.8 m behind and 0.7 m below the body center.
		cs3.setAsBox(0.8f, 0.8f, v_sb, 0);
		sb.shape = cs3;
		playerSlideFixture = body.createFixture(sb);
		playerSlideFixture.setUserData("playerSlideFixture");
		
		// Body position is in physics units, 32 pixels per meter.
		// Example: x 10 gives 10*32+35 = 355.
		explosion1 = new GameFX(this.getPlayerX()*PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT+35, this.getPlayerY()*PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT-70, ResourcesManager.getInstance().explosion1_region, ResourcesManager.getInstance().vbom);
		this.attachChild(explosion1);
        // Stays hidden until dieAnim shows it and starts its animation.
        explosion1.setVisible(false);
		
		 // The connector syncs position only; rotation is not copied because the body never
		 // rotates.
		 physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false) {

             @Override
             public void onUpdate(float pSecondsElapsed) { 
                     super.onUpdate(pSecondsElapsed); 
                     // Advances the smooth camera by a fixed 0.1 s on each physics update,
                     // whatever the real elapsed time.
                     camera.onUpdate(0.1f);
                     // Published values are body values in meters, not sprite pixels.
                     PlayerPos.setXpos(body.getPosition().x);
                     PlayerPos.setYpos(body.getPosition().y);
                     PlayerPos.doingFlyingKick = doingFlyingKick;
                     PlayerPos.doingHeliKick = doingHeliKick;
                     PlayerPos.doingRotoKick = doingRotoKick;
                     PlayerPos.doingSlide = doingSlide;
                     PlayerPos.playerRun = playerRun;
                     PlayerPos.isStanding = !playerRun;
                     PlayerPos.setxVel(body.getLinearVelocity().x);
                     PlayerPos.setyVel(body.getLinearVelocity().y);
                     
                     // getY is the sprite's pixel y; haveScreamed is never cleared, so the scream
                     // plays at most once per Player.
                     if(getY() <= -1 && haveScreamed == false) {
                    	 haveScreamed = true;
                    	 ResourcesManager.getInstance().screamSound.play();
                     }
                     
                     // This fires on every update while the condition holds, until dieAnim becomes
                     // true, which happens only through dieAnim() or playerHeroAnim().
                     if(getY() <= -100 && dieAnim == false) {
                         onDie();
                    	 }
                     
                     // Box2D y points up, so positive vertical velocity means rising.
                     if(body.getLinearVelocity().y > 0) {
                    	 isAscending = true;
                     }
                     
                     if(body.getLinearVelocity().y < 0 && dieAnim == false) {
                    	 isAscending = false;
                    	 if(!doingFlyingKick && !doingHeliKick && !doingRotoKick && !playerStand) {
	                    	 final long PLAYER_ANIMATE[] = new long[]{100, 100};
							 animate(PLAYER_ANIMATE, 12, 13, true);
	                    	 playerJump = true;
                    	 }
                     }
                     
                     
                     // setStanding clears both flags, so this branch runs exactly once: it stops
                     // the body, starts the idle loop, and then playerStand blocks repeats.
                     if(playerRun == false && playerStand == false && dieAnim == false) {
                    	 playerStand = true;
                    	 body.setLinearVelocity(0, 0);
                		 standAnim();
                	}
                    
                     // Running holds 8 m/s horizontally and keeps the vertical speed, except
                     // during a heli kick, roto kick or slide, which keep the velocity their
                     // attack set.
                     if(playerRun == true && doingHeliKick == false && doingRotoKick == false && doingSlide == false && dieAnim == false)
                    	 body.setLinearVelocity(new Vector2(8, body.getLinearVelocity().y));
                     
                     // This runs after the 8 m/s line in the same update, so walking wins and caps
                     // the speed at 2 m/s; swapping the two lines would undo that.
                     if(playerRun == true && playerWalk == true && dieAnim == false)
                    	 body.setLinearVelocity(new Vector2(2, body.getLinearVelocity().y));
                     
                     // Landing while flagged as jumping clears the jump, flying-kick and animation
                     // flags and restarts the run cycle, frames 0 to 7 at 80 ms.
                     if(footContacts >= 1 && playerJump == true && playerRun == true && dieAnim == false) {
                    	 playerJump = false;
                    	 doingFlyingKick = false;
                    	 isAscendingAnim = false;
                    	 isDescendingAnim = false;
                    	 isFlyingKickAnim = false;
                    	 final long PLAYER_ANIMATE[] = new long[]{80,80,80,80,80,80,80,80};
  						 animate(PLAYER_ANIMATE, 0, 7, true);
                    }
                    
                     // While airborne, each animation starts only once per phase because the three
                     // anim flags guard animate from restarting on every update; for example,
                     // rising plays frames 36 to 39, and once velocity turns negative, frames 12
                     // to 13 take over.
                     if(footContacts < 1 && playerRun == true && dieAnim == false && doingHeliKick == false && doingRotoKick == false) {
                    	 playerJump = true;
                    	 final long PLAYER_ANIMATE[] = new long[]{100, 100};
                    	 if(isAscending == true && isAscendingAnim == false && doingFlyingKick == false) {
                    		 final long PLAYER_ANIMATE2[] = new long[]{100,100, 100,100};
        					 animate(PLAYER_ANIMATE2, 36, 39, true);
        					 isAscendingAnim = true;
        					 isDescendingAnim = false;
                    	 }
                    	 if(isAscending == false && isDescendingAnim == false && doingFlyingKick == false) {
        					 animate(PLAYER_ANIMATE, 12, 13, true);
        					 isDescendingAnim = true;
        					 isAscendingAnim = false;
                    	 }
                    	 // A flying kick shows frames 16 to 17 while rising and 14 to 15 while
                    	 // falling.
                    	 if(doingFlyingKick == true && isFlyingKickAnim == false) {
                    		 if(isAscending == true) animate(PLAYER_ANIMATE, 16, 17, true);
                    		 else animate(PLAYER_ANIMATE, 14, 15, true);                  		 
                    		 isFlyingKickAnim = true;
                    		 isAscendingAnim = false;
                    		 isDescendingAnim = false;
                    	 }
                     }
            
             }
     });
	}
	
	/**
	 * Clears every attack flag; this is the only place that ends a slide, heli kick or roto kick,
	 * so the caller must invoke it afterwards. It is ignored once dead.
	 */
	public void setRunning() {
			if(dieAnim == false && PlayerPos.isDead == false) {
				playerRun = true;
				doingFlyingKick = false;
				doingRotoKick = false;
				doingHeliKick = false;
				doingSlide = false;
				playerFastRunning = false;
				PlayerPos.isHero = false;
                final long PLAYER_ANIMATE[] = new long[]{100,100, 100,100, 100,100, 100,100};
				animate(PLAYER_ANIMATE, 0, 7, true);
			}
		}
	
	/**
	 * Only accepted on the ground with no action in progress; clearing playerStand lets the update
	 * run its stand branch once.
	 */
	public void setStanding() {
		if(playerJump == false && doingFlyingKick == false && doingRotoKick == false && doingHeliKick == false && doingSlide == false) {
			playerRun = false;
			playerStand = false;
		}
	}
	
	public void setFastRunning() {
		if(playerJump == false && doingFlyingKick == false && doingRotoKick == false && doingHeliKick == false && doingSlide == false) {
			playerFastRunning = true;
		}
	}
	
	/**
	 * Sets the walk flag, which makes the update cap running speed at 2 m/s until runUp clears it.
	 */
	public void slowDown(){
		playerWalk = true;
	}
	
	public void runUp(){
		playerWalk = false;
	}
	
	 public void jump() { 
         // Jumps only with at least one foot contact, setting 12 m/s upward while keeping the
         // horizontal speed.
         if(footContacts>=1) { 
                 ResourcesManager.getInstance().jumpSound.play();
                 body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 12)); 
                 canDoFlyingKick = true;
         }
	 }
	
	 public void fly() {
		 // Unlike jump, there is no ground check here, and the upward speed is 30.
		 body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 30)); 
	 }
	 
	 public void attack_1() {
		 // Only one branch can fire per call, because they need opposite playerJump values; on the
		 // ground the slide sets velocity (6, 0), which the update leaves alone while doingSlide
		 // is set.
		 if(dieAnim == false && playerJump == false) {
			 doingSlide = true;
			 ResourcesManager.getInstance().swishSfx.play();
			 final long PLAYER_ANIMATE[] = new long[]{100, 100};
			 animate(PLAYER_ANIMATE, 8, 9, true);
			 body.setLinearVelocity(6, 0);
		 }
		 // In the air the flying kick slows the vertical speed to 2 m/s, and canDoFlyingKick
		 // limits it to once per jump.
		 if(dieAnim == false && playerJump == true && canDoFlyingKick == true && doingRotoKick == false) {
			 doingFlyingKick = true;
			 ResourcesManager.getInstance().swishSfx.play();
			 canDoFlyingKick = false;
			 body.setLinearVelocity(body.getLinearVelocity().x, 2);
		 }
	 } 
	 
	 public void attack_2() {
		 // On the ground the heli kick plays frames 30 to 35 once and launches at (10, 5); while
		 // it is flagged, the update neither overrides speed nor picks air animations.
		 if(dieAnim == false && playerJump == false && doingHeliKick == false) {
			 doingHeliKick = true;
			 ResourcesManager.getInstance().rotokickSfx.play();
			 final long PLAYER_ANIMATE[] = new long[]{100, 100, 200, 100, 200, 100};
			 animate(PLAYER_ANIMATE, 30, 35, false);
			 body.setLinearVelocity(10, 5);
		 }
		 // In the air the roto kick needs upward motion and an armed canDoRotoKick, and then
		 // launches at (15, 8).
		 if(dieAnim == false && playerJump == true && doingRotoKick == false && canDoRotoKick == true && isAscending == true) {
			 doingRotoKick = true;
			 ResourcesManager.getInstance().rotokickSfx.play();
			 final long PLAYER_ANIMATE[] = new long[]{80, 80, 80, 80, 160, 220, 80, 20};
			 animate(PLAYER_ANIMATE, 20, 27, false);
			 body.setLinearVelocity(15, 8);
			 canDoRotoKick = false;
		 }
	 }
	 
	 public void playerHeroAnim() {
		 // Setting dieAnim here freezes all update-driven movement and attacks during the hero
		 // sequence.
		 dieAnim = true;
		 PlayerPos.isHero = true;
		 body.setLinearVelocity(8, 3);
		 final int FRAMES[] = new int[] {40, 41, 40, 41, 28, 42};
		 final long PLAYER_ANIMATE[] = new long[]{100, 100, 100, 100, 100, 200};
         animate(PLAYER_ANIMATE, FRAMES, false, new IAnimationListener() {
    		 @Override
    		 public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
    			if(pNewFrameIndex == 28) body.setLinearVelocity(5, 0);
    			if(pNewFrameIndex == 42) body.setLinearVelocity(2, 0);
    		 }
    		 
    		@Override
    		public void onAnimationStarted(
    				AnimatedSprite pAnimatedSprite,
    				int pInitialLoopCount) {}

    		@Override
    		public void onAnimationLoopFinished(
    				AnimatedSprite pAnimatedSprite,
    				int pRemainingLoopCount, int pInitialLoopCount) {}

    		@Override
    		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
    			final int FRAMES_STAND[] = new int[] {42, 43, 44, 45, 46, 47, 48, 47, 46, 45, 44, 43};
				final long PLAYER_ANIMATE_STAND[] = new long[]{75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75};
				animate(PLAYER_ANIMATE_STAND, FRAMES_STAND, true);
    			body.setLinearVelocity(0, 0);
    		}
         });
	 }
	 
	 public void standAnim(){
		 // Ping-pong idle: frames 42 up to 48 and back to 43, 12 frames at 105 ms, so one loop
		 // lasts 1.26 s.
		 final int FRAMES_STAND[] = new int[] {42, 43, 44, 45, 46, 47, 48, 47, 46, 45, 44, 43};
		 final long PLAYER_ANIMATE_STAND[] = new long[]{105, 105, 105, 105, 105, 105, 105, 105, 105, 105, 105, 105};
		 animate(PLAYER_ANIMATE_STAND, FRAMES_STAND, true);
	 }
	 
	 public void dieAnim(){
		 dieAnim = true;
		 // PlayerPos.isDead also makes setRunning ignore input from here on.
		 PlayerPos.isDead = true;
		 body.setLinearVelocity(0, 0);
		 // Turning the body kinematic stops gravity and collision response from moving it.
		 // dieAnim may run from the contact listener, inside the world step, where Box2D refuses
		 // SetType, so the change waits for the next update.
		 ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() {
			 @Override
			 public void run() {
				 body.setType(BodyDef.BodyType.KinematicBody);
			 }
		 });
		 // Plays frames 28 to 29 once: the first for 10 ms, the second for 1000 ms.
		 animate(new long[]{10, 1000}, 28, 29, false);
		 explosion1.setVisible(true);
		 explosion1.animateExplosion1(40);
	 }
	 
	 public float getPlayerX() {
	  // Returns Box2D meters, not pixels.
	  return body.getPosition().x;
	 }
	 
	 public float getPlayerY() {
	  return body.getPosition().y;
	 }
	 
	 public abstract void onDie();

	 /**
	  * A counter rather than a boolean, so touching two ground pieces and leaving one still counts
	  * as grounded; each contact also re-arms the roto kick.
	  */
	 public void increaseFootContacts() {
	         canDoRotoKick = true;
	         footContacts++;
	 }
		
	 public void decreaseFootContacts() {
	         footContacts--;
	 }
	 
}
