/*
 * An abstract enemy sprite backed by a dynamic Box2D body. Its per-step physics update drives a
 * small state machine of boolean flags: idle, high attack, jump-and-land attack and death. Each
 * update compares the body with the player's position in PlayerPos. Close in x and height triggers
 * a high swipe. Close in x with a large height gap triggers a jump, which turns into a swipe once
 * the body falls below y 4.5. After either swipe, a 0.6 s timer clears the flags and the next
 * update restarts the idle loop. Subclasses may pass a projectile sprite, which gets a hidden
 * kinematic body destroyed once it passes x -200.
 */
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

public abstract class Ninja extends AnimatedSprite {
    
	/**
	 * Own Box2D body; its user data points back at this sprite.
	 */
	private Body body;
    
    /**
     * Cleared by the attack timers to restart the idle loop on the next update; isDead blocks that
     * restart.
     */
    public boolean isStanding = false;
    public boolean isHighAttacking = false;
    public boolean isLowAttacking = false;

    public boolean isVerticalAttacking = false;
    public boolean isProjectileAttacking = false;
    public boolean isDead = false;
    private boolean dieAnim = false;
    
    private boolean hasProjectile = false;
    /**
     * Kept so destroyProjectile can remove projBody from the same world.
     */
    private PhysicsWorld pWorld;
    private String eClass = "default";
    private AnimatedSprite projectile;
    /**
     * Null when there is no projectile or after it is destroyed; onUpdate checks this before
     * reading its position.
     */
    private Body projBody;
    
    
    public Ninja (float pX, float pY, ITiledTextureRegion ttr, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld){
        super(pX, pY, ttr, vbo);
        createPhysics(physicsWorld);
    }
    
    /* The constructor with a class name */
    public Ninja (float pX, float pY, ITiledTextureRegion ttr, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld, String sClass){
        super(pX, pY, ttr, vbo);
        eClass = sClass;
        createPhysics(physicsWorld);
    }
    
    /* The constructor for projectile enemies */
    public Ninja (float pX, float pY, ITiledTextureRegion ttr, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld, String sClass, AnimatedSprite pProjectile){
        super(pX, pY, ttr, vbo);
        eClass = sClass;
        // The projectile's body and connector are set up before the enemy's own body and
        // connector.
        createProjectile(pProjectile, physicsWorld);
        createPhysics(physicsWorld);
    }
    
    private void createPhysics(PhysicsWorld physicsWorld){
        setCullingEnabled(true);
        // Scale is applied before the box body is made, so the box matches the scaled sprite:
        // ResourcesManager's Scale plus 0.1.
        setScale(ResourcesManager.getInstance().Scale+0.1f);
        // Fixture with density 1000, elasticity 0 and friction 0.5.
        body = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody,
                                PhysicsFactory.createFixtureDef(1000, 0f, 0.5f));
        
        
        // User data lets contact handling tell this enemy's body from the projectile's, which is
        // tagged with the string projectile.
        body.setUserData(this);
        pWorld = physicsWorld;
        // The connector copies the body's position, not its rotation, onto the sprite; its
        // onUpdate runs the checks below on every physics step.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false){
            @Override
                        public void onUpdate(float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);
                
                if (projBody != null){
                    // The projectile is dropped once its body passes x -200 in physics units;
                    // projBody then becomes null, so this runs only once.
                    if (projBody.getPosition().x < -200){
                        destroyProjectile();
                    }
                }
                
                
                // Loops idle frames 14, 15, 16, 15 at 200 ms each; isStanding stays true until an
                // attack timer clears it.
                if(!isStanding && !isDead){
                    isStanding = true;
                    final long ANIMATE[] = { 200, 200, 200, 200};
                    animate(ANIMATE, new int[]{14,15,16,15}, true);
                }

                // Ends the jump once the body falls below y 4.5, switching to the landing swipe.
                if (isVerticalAttacking && body.getPosition().y < 4.5f){
                    landingAttack();
                }
                
                // High swipe when within 5 in x and abs(y) minus the player's y is under 5. It is
                // checked first, so when it fires, isHighAttacking blocks the vertical check below
                // in the same update.
                if ( !isHighAttacking && !isLowAttacking && !isDead && !PlayerPos.isDead && !isVerticalAttacking && (Math.abs(body.getPosition().x - PlayerPos.getXpos()) < 5) && (Math.abs(body.getPosition().y) - PlayerPos.getYpos() < 5)){
                    attackHigh();
                }
                
                // Jump attack when within 7.5 in x and abs(y) minus the player's y exceeds 7; any
                // attack flag or either death flag blocks it.
                if ( !isHighAttacking && !isLowAttacking && !isDead && !PlayerPos.isDead && !isVerticalAttacking && (Math.abs(body.getPosition().x - PlayerPos.getXpos()) < 7.5) && (Math.abs(body.getPosition().y) - PlayerPos.getYpos() > 7)){
                    attackVertical();
                }
            }
        });
        
    }
    private void createProjectile(AnimatedSprite pProjectile, PhysicsWorld physicsWorld){
        projectile = pProjectile;
        hasProjectile = true;
        
        projBody = PhysicsFactory.createBoxBody(physicsWorld, projectile, BodyDef.BodyType.KinematicBody,
                PhysicsFactory.createFixtureDef(0, 0f, 0f));
        projBody.setUserData("projectile");
        
        projectile.setVisible(false);
        
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(projectile, projBody, true, false));
    }
    
    /**
     * The body is destroyed before the reference is cleared; clearing projBody stops the distance
     * check in onUpdate.
     */
    private void destroyProjectile(){
        projectile = null;
        pWorld.destroyBody(projBody);
        projBody = null;
    }
    
    /**
     * Launches the jump with velocity (6,18) and plays frames 0 to 8 once. animate takes one
     * duration per frame, so there are 9 durations, the last held 800 ms. isVerticalAttacking
     * makes onUpdate watch for the landing.
     */
    private void attackVertical(){
        if (!isDead){
            isVerticalAttacking = true;
            ResourcesManager.getInstance().jumpSound.play();
            
            body.setLinearVelocity(6,18);
            final long ANIMATE[] = { 100, 100, 100, 100, 100, 100, 100, 100, 800};
            
            animate(ANIMATE, 0, 8, false);
        }
    }
    
    /**
     * Plays frames 10 to 13 with four durations and swaps the vertical flag for the high-attack
     * flag, which keeps new attacks from starting until the 0.6 s timer fires.
     */
    private void landingAttack(){
        if (!isDead){
            final long ANIMATE[] = { 125, 250, 150, 75};
            animate(ANIMATE, 10, 13, false);
            isVerticalAttacking = false;
            isHighAttacking = true;
            ResourcesManager.getInstance().swishSfx.play();
            ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.6f, new ITimerCallback() 
            {                      
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) 
                {
                    // Reset and unregistered so the timer fires once; clearing isStanding lets the
                    // next update restart the idle loop.
                    pTimerHandler.reset();
                    ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
                    isHighAttacking = false;
                    isStanding = false;
                }
            }));
        }
    }
    
    private void attackHigh(){
        if (!isDead){
            isHighAttacking = true;
            ResourcesManager.getInstance().swishSfx.play();
            
            final long ANIMATE[] = { 50, 120, 250, 120, 50};
            // Frames 9 to 13 take the five durations, 590 ms in all, just under the 0.6 s before
            // the flags clear.
            animate(ANIMATE, 9, 13, false);
            
            ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.6f, new ITimerCallback() 
            {                      
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) 
                {
                    pTimerHandler.reset();
                    ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
                    isHighAttacking = false;
                    isStanding = false;
                }
            }));
        }
    }
    
    /**
     * Plays frames 17 to 22 once; isDead stops the idle restart and new attacks in onUpdate, and
     * the attack methods also check it.
     */
    public void Die(){
        isDead = true;
        final long ANIMATE[] = { 100, 100, 100, 100, 100, 100};
        animate(ANIMATE, 17, 22, false);
    }
}
