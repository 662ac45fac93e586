/*
 * Runs one playable level. It builds the background, the HUD controls and a fixed-step Box2D
 * world, then reads level/<id>.lvl and turns each entity entry into sprites and bodies tagged with
 * user-data strings. A contact listener reads those tags to count foot contacts, let the player
 * pass through everything except platforms, apply damage and enemy kills, and drop certain
 * platforms after a delay, while per-frame sprite overrides handle coins, stop signs and the goal.
 * Shared flags such as isDead, firstTouch and canUseBackKey gate the controls and the back key
 * once death or the goal is reached.
 */
package it.welnozo.ninja.run.tsukai2;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.Manifold;

import it.welnozo.ninja.run.tsukai2.particle.FoliageParticleSystem;

import java.io.IOException;
import java.util.Iterator;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.EntityLoader;
import org.andengine.util.level.simple.SimpleLevelEntityLoaderData;
import org.andengine.util.level.simple.SimpleLevelLoader;
import org.xml.sax.Attributes;

/**
 * Receives accelerometer readings as the speed control; gameplay touches go to HUD sprites rather
 * than to the scene itself.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener,
		IAccelerationListener {
	/**
	 * Element and attribute names read from the level XML; every entity entry must carry integer x
	 * and y and a type string.
	 */
	private static final String TAG_ENTITY = "entity";
	private static final String TAG_ENTITY_ATTRIBUTE_X = "x";
	private static final String TAG_ENTITY_ATTRIBUTE_Y = "y";
	private static final String TAG_ENTITY_ATTRIBUTE_TYPE = "type";

	/**
	 * Values of the type attribute; the four platform values are also stored as body user data
	 * that the contact listener compares against, so renaming one changes both the level format
	 * and contact matching.
	 */
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1 = "platform1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM2 = "platform2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM3 = "platform3";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM4 = "platform4";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SOLIDBRIDGE1 = "solidbridge1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SOLIDBRIDGE2 = "solidbridge2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SOLIDBRIDGE3 = "solidbridge3";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COIN = "coin";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER = "player";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_LEVEL_COMPLETE = "goal";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY1 = "samurai2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY2 = "samurai2_p";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY3 = "peasant1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY4 = "ninja1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_WOODBARRIER = "woodbarrier";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_WOODBARRIER2 = "woodbarrier2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TREE1 = "tree1";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TREE2 = "tree2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TREE3 = "tree3";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PENDULUM = "pendulum";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PENDULUM2 = "pendulum2";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PENDULUMWO = "pendulum_wo";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PENDULUM2WO = "pendulum2_wo";
	private static final Object TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_FOLIAGEFX = "foliageFX";
	
	AutoParallaxBackground autoParallaxBackground;

	
	private PhysicsWorld physicsWorld;
	/**
	 * score starts from LevelManager's stored score, gains 10 per coin and levelScore times stars
	 * at the goal; levelScore holds only this level's coin points.
	 */
	private int score;
	private int levelScore;
	public Player player;
	private Samurai samurai;
	private Peasant peasant;
	private Ninja ninja;
	/**
	 * Static count of coin entries, reset in createScene; it is the denominator of the star rating
	 * and the basis of the death penalty.
	 */
	public static int pointTotal;
	private Text gameOverText;
	/**
	 * Turned off once death or the goal starts a scene change, so the back key cannot start a
	 * second transition.
	 */
	private boolean canUseBackKey = true;
	/**
	 * Set once the game over text or the completion window shows; onDie does nothing while it is
	 * true.
	 */
	private boolean gameOverDisplayed = false;
	private boolean isPaused = false;
	/**
	 * False until the first HUD touch, which only starts the run; stop signs set it back to false
	 * so the next touch resumes running.
	 */
	private boolean firstTouch = false;
	private boolean doubleclick = false;

	/**
	 * Divides elapsed time by timeLapse, so the scene and the physics world registered on it run
	 * slower when timeLapse is above 1: with timeLapse 2, a 16 ms frame advances them by 8 ms.
	 * Engine timers are not scaled this way, which is why their delays are multiplied by
	 * timeLapse.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(1f*pSecondsElapsed/timeLapse);
	}
	RectangleParticleEmitter foliagePE;
	private boolean isAttacking1 = false;
	private boolean isAttacking2 = false;
	private boolean isStanding = false;
	private boolean isDead = false;
	private boolean isHurt = false;
	private float zoomCounter = 0f;
	private float zoomDuration = 1f;
	private float zoomFraction = 0.1f;
	private float zoomFactor = 1f;
	private float timeLapse = 1f;
	private boolean debug = true;

	@Override
	public void createScene() {
		createBackground();
		createHUD();
		createPhysics();
		// Reset before loadLevel because each coin entry increments it during loading.
		pointTotal = 0;
		// Created before the level loads because the goal sprite's timer displays it.
		levelCompleteWindow = new LevelCompleteWindow(vbom, this);
		physicsWorld.setContactListener(this.contactListener());
		loadLevel(LevelManager.getLevel());
		createGameOverText();
		setOnSceneTouchListener(this);
		// Zoom 0.9 shows slightly more of the level; the back key and the goal set it back to 1.
		camera.setCenterDirect(0, 0);
		camera.setZoomFactorDirect(0.9f);
		// Enabled after loadLevel because onAccelerationChanged calls player directly and needs
		// the loaded player.
		ResourcesManager.getInstance().engine.enableAccelerationSensor(ResourcesManager.getInstance().activity, this);
	}

	@Override
	public void onBackKeyPressed() {
		// Ignored after death or level completion, when a timer already owns the next scene
		// change.
		if (canUseBackKey) {
			camera.setZoomFactorDirect(1f);
			ResourcesManager.getInstance().activity.prepareInterstitial();
			ResourcesManager.getInstance().activity.showInterstitial();
			SceneManager.getInstance().loadMenuScene(engine);
		}
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		try {
			// Bodies must not be destroyed in the middle of a world step, so clearing is queued
			// onto the update thread that steps the world.
			engine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					clearPhysicsWorld(physicsWorld);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Detaching HUD and chase entity keeps the camera from showing this scene's controls or
		// following its player after replacement; the sensor stops sending readings to this scene.
		camera.setHUD(null);
		camera.setChaseEntity(null);
		engine.disableAccelerationSensor(activity);
	}

	private void createBackground() {
		setBackground(new Background(0.8353f, 0.9765f, 0.3882f));
		
		final Sprite parallaxLayerBackSprite = new Sprite(0, 250, resourcesManager.ParallaxLayerBackTextureRegion, vbom);
	    final Sprite parallaxLayerMidSprite = new Sprite(-100, 190, resourcesManager.ParallaxLayerMidTextureRegion, vbom);
	    final ParallaxLayer parallaxLayer = new ParallaxLayer(camera, false, 14000);
	    
	    parallaxLayer.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0, parallaxLayerBackSprite, false));
	    parallaxLayer.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(4, parallaxLayerMidSprite, true));
	    
	    this.attachChild(parallaxLayer);
	}

	private void createHUD() {
		// Controls live on the camera HUD so they stay fixed on screen while the camera moves
		// through the level.
		gameHUD = new HUD();
		createControllers(gameHUD);
		camera.setHUD(gameHUD);
	}

	private void addToScore(int i) {
		score += i;

	}
	private void addTolevelScore(int i) {
		levelScore += i;

	}

	private HUD gameHUD;

	private void createPhysics() {
		// Steps 60 times per second with gravity 17 along negative y; false disallows sleeping
		// bodies. Registered on the scene, so steps follow the timeLapse scaling.
		physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -17),
				false);
		registerUpdateHandler(physicsWorld);
	}

	/**
	 * Kept in fields because the scriptIdol contact, not the goal sprite, shows the explosion and
	 * hides the idol.
	 */
	private Sprite idol;

	private GameFX idolExplosion;

	

	/**
	 * Coins collected in this level; numerator of the star rating.
	 */
	private int pointCount;

	/**
	 * Registers one loader for the root element and one for entity entries, then parses the file;
	 * each object an entity loader returns is attached by the level loader to the parent the root
	 * loader returned.
	 */
	private void loadLevel(int levelID) {
		final SimpleLevelLoader levelLoader = new SimpleLevelLoader(vbom);

		// Density 0, elasticity 0.01, friction 0.5, used for static scenery bodies.
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0.01f,
				0.5f);
		final FixtureDef FIXTURE_DEF2 = PhysicsFactory.createFixtureDef(0, 0f,
				0f);

		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(
				"level") {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final IEntity pParent, final Attributes pAttributes,
					final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
					throws IOException {
				// Root element: its width and height become camera bounds, and returning the scene
				// makes it the parent of every entity.
				final int width = SAXUtils.getIntAttributeOrThrow(
						pAttributes, "width");
				final int height = SAXUtils
						.getIntAttributeOrThrow(
								pAttributes,
								"height");

				camera.setBounds(0, 0, width, height);
				camera.setBoundsEnabled(true);

				return GameScene.this;
			}
		});

		levelLoader.registerEntityLoader(new EntityLoader<SimpleLevelEntityLoaderData>(
				TAG_ENTITY) {
			@Override
			public IEntity onLoadEntity(final String pEntityName,
					final IEntity pParent, final Attributes pAttributes,
					final SimpleLevelEntityLoaderData pSimpleLevelEntityLoaderData)
					throws IOException {
				// x, y and type are required; a missing one throws and stops the load.
				final int x = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_X);
				final int y = SAXUtils.getIntAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_Y);
				final String type = SAXUtils.getAttributeOrThrow(pAttributes,
						TAG_ENTITY_ATTRIBUTE_TYPE);

				// Reread on every entity, so once parsing ends score equals LevelManager's stored
				// score, before any coin is collected.
				score = LevelManager.getScore();
				

				Sprite levelObject;
				if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1)) {
					levelObject = new Sprite(x, y,
							resourcesManager.platform1_region, vbom);
					levelObject.setCullingEnabled(true);
					final Body body = PhysicsFactory.createBoxBody(
							physicsWorld, levelObject, BodyType.StaticBody,
							FIXTURE_DEF);
					// Moves the body down by 1.25 Box2D units; no connector is registered, so the
					// sprite keeps its XML position while its collider sits lower.
					body.setTransform(body.getPosition().x, body.getPosition().y-1.25f, 0);
					
					body.setUserData(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM1);
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM2)) {

					levelObject = new Sprite(x, y,
							resourcesManager.platform2_region, vbom);
					levelObject.setCullingEnabled(true);
					final Body body = PhysicsFactory.createBoxBody(
							physicsWorld, levelObject, BodyType.StaticBody,
							FIXTURE_DEF);

					body.setUserData(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM2);
					// Copies position but not rotation, so when the contact listener turns a
					// platform2 body dynamic the sprite falls with it without tilting.
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(
							levelObject, body, true, false));
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM3)) {

					levelObject = new Sprite(x, y,
							resourcesManager.platform3_region, vbom);
					levelObject.setCullingEnabled(true);
					final Body body = PhysicsFactory.createBoxBody(
							physicsWorld, levelObject, BodyType.StaticBody,
							FIXTURE_DEF);

					body.setUserData(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM3);
					
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(
							levelObject, body, true, false));
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM4)) {

					levelObject = new Sprite(x, y,
							resourcesManager.platform4_region, vbom);
					levelObject.setCullingEnabled(true);
					final Body body = PhysicsFactory.createBoxBody(
							physicsWorld, levelObject, BodyType.StaticBody,
							FIXTURE_DEF);

					body.setUserData(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLATFORM4);
					
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(
								levelObject, body, true, false));
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SOLIDBRIDGE1)) {

					// Drawn 500 by 84 but collides only through a 480 by 2.625 box at the same
					// centre, so feet land on a thin slab.
					levelObject = new Sprite(x, y, 500f, 84f,
								resourcesManager.solidBridge_region, vbom);
					
					Body body = PhysicsFactory.createBoxBody(physicsWorld, x, y,
							480f, 2.625f, BodyType.StaticBody,
							PhysicsFactory.createFixtureDef(0, 0.01f, 0.5f));
					body.setTransform(body.getPosition().x, body.getPosition().y, 0);

					// The platform prefix makes the bridge count for foot contacts and for one-way
					// passing in preSolve.
					body.setUserData("platformBridge");
					
					// Copies rotation as well as position, so a bridge that is later made dynamic
					// can tumble on screen.
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(
							levelObject, body, true, true));
					levelObject.setCullingEnabled(true);
					// Two black 32-wide rectangles 168 pixels either side of the bridge centre, y
					// tall and centred at half of y; they have no bodies.
					Rectangle relic1 = new Rectangle(x+168, y/2, 32, y, vbom);
					relic1.setColor(0, 0, 0);
					addToGameScene(relic1);
					Rectangle relic2 = new Rectangle(x-168, y/2, 32, y, vbom);
					relic2.setColor(0, 0, 0);
					addToGameScene(relic2);
					
					relic1.setCullingEnabled(true);
					relic2.setCullingEnabled(true);
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SOLIDBRIDGE2)) {

					levelObject = new Sprite(x, y, 500f, 84f,
								resourcesManager.solidBridge2_region, vbom);
					Body body = PhysicsFactory.createBoxBody(physicsWorld, x, y,
							480f, 2.625f, BodyType.StaticBody,
							PhysicsFactory.createFixtureDef(0, 0.01f, 0.5f));
					body.setTransform(body.getPosition().x, body.getPosition().y, 0);

					// The contact listener turns this bridge dynamic 1.1 scaled seconds after the
					// player touches it.
					body.setUserData("platformBridge2");
					
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(
							levelObject, body, true, true));
					levelObject.setCullingEnabled(true);
					Rectangle relic1 = new Rectangle(x+168, y/2, 32, y, vbom);
					relic1.setColor(0, 0, 0);
					addToGameScene(relic1);
					Rectangle relic2 = new Rectangle(x-168, y/2, 32, y, vbom);
					relic2.setColor(0, 0, 0);
					addToGameScene(relic2);
					
					relic1.setCullingEnabled(true);
					relic2.setCullingEnabled(true);
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_SOLIDBRIDGE3)) {

					levelObject = new Sprite(x, y, 500f, 84f,
								resourcesManager.solidBridge3_region, vbom);
					Body body = PhysicsFactory.createBoxBody(physicsWorld, x, y,
							480f, 2.625f, BodyType.StaticBody,
							PhysicsFactory.createFixtureDef(0, 0.01f, 0.5f));
					body.setTransform(body.getPosition().x, body.getPosition().y, 0);

					// Turned dynamic 0.5 scaled seconds after a player touch.
					body.setUserData("platformBridge3");
					
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(
							levelObject, body, true, true));
					levelObject.setCullingEnabled(true);
					Rectangle relic1 = new Rectangle(x+168, y/2, 32, y, vbom);
					relic1.setColor(0, 0, 0);
					addToGameScene(relic1);
					Rectangle relic2 = new Rectangle(x-168, y/2, 32, y, vbom);
					relic2.setColor(0, 0, 0);
					addToGameScene(relic2);

					relic1.setCullingEnabled(true);
					relic2.setCullingEnabled(true);
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PLAYER)) {
					player = new Player(x, y, vbom, camera, physicsWorld) {

						@Override
						public void onDie() {
							// Penalty is 10 per coin entry: with 12 coins, 120 is taken off score.
							// The level number is stored unchanged with 0 stars and repeatLevel
							// restarts it; displayGameOverText sets gameOverDisplayed, so a second
							// call does nothing.
							if (!gameOverDisplayed) {
								int loss = -pointTotal*10;
								score=score+loss;
								
								LevelManager.setLevel(LevelManager.getLevel(), score, 0);
								displayGameOverText();
								SceneManager.getInstance().repeatLevel(engine);
							}
						}
					};
					levelObject = player;

				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY3)) {
					// Enemy fields keep only the most recently loaded instance of each kind;
					// contacts reach each enemy through the object stored as its body's user data.
					peasant = new Peasant(x, y, resourcesManager.peasant_region, vbom,
						 physicsWorld) {
					 };
					 
					 levelObject = peasant;
					levelObject.setCullingEnabled(true);

				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY1)) {
					 samurai = new Samurai(x, y, resourcesManager.samurai_region, vbom,
					physicsWorld, (String) TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY1) {
					 }; 
					  levelObject = samurai; 
					levelObject.setCullingEnabled(true);
 
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY2)) {
					// The samurai2_p variant gets a shuriken sprite offset by -80 in x and +90 in
					// y, attached to the scene and handed to its Samurai.
					AnimatedSprite shuriken = new AnimatedSprite(x-80, y+90, resourcesManager.shuriken_region, vbom);
					shuriken.setCullingEnabled(true);
					addToGameScene(shuriken);
					
					  samurai = new Samurai(x, y,
					 resourcesManager.samurai_region, vbom, physicsWorld,
					 (String) TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY2,shuriken ) {
					 }; 
					
					  levelObject = samurai; // levelobject quindi per returnare
					levelObject.setCullingEnabled(true);
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY4)) {
						 // The ninja is placed at an offset of +150 in x and +80 in y from the
						 // entry's coordinates.
						 ninja = new Ninja(x+150, y+80,
						 resourcesManager.ninja_region, vbom, physicsWorld,
						(String) TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_ENEMY4 ) {
						 }; 
						
						  levelObject = ninja; // levelobject quindi per returnare
						levelObject.setCullingEnabled(true);
 
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PENDULUM)) {

					Sprite ped = new Sprite(x, y,
							resourcesManager.pendulumTower_region, vbom);
					ped.setCullingEnabled(true);
					addToGameScene(ped);
					
					// Offset by -275 in x and -50 in y from the tower. On each frame of overlap it
					// makes the player stand and clears firstTouch, so the player waits for the
					// next HUD touch; once PlayerPos.isStanding is true it stops updating, so
					// later overlaps no longer halt the player.
					Sprite stopsign = new Sprite(x-275, y-50,
							resourcesManager.stop_region, vbom) {


						@Override
						protected void onManagedUpdate(float pSecondsElapsed) {
							super.onManagedUpdate(pSecondsElapsed);
							if (player.collidesWith(this)) {

								if (PlayerPos.isStanding) {
									setIgnoreUpdate(true);
								}
								player.setStanding();
								firstTouch = false;
							}

						}
					};
					stopsign.setCullingEnabled(true);
					addToGameScene(stopsign);

					// The blade is returned for the loader to attach; tower and stop sign were
					// attached directly.
					levelObject = new PendulumBlade(x + 70, y + 120, 70f,
							resourcesManager.pendulum_region, vbom, physicsWorld,
							6100);
				}else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PENDULUMWO)) {

					// Same tower and blade with no stop sign, so the player is not halted before
					// it.
					Sprite ped = new Sprite(x, y,
							resourcesManager.pendulumTower_region, vbom);
					ped.setCullingEnabled(true);
					addToGameScene(ped);
					
							
					levelObject = new PendulumBlade(x + 70, y + 120, 70f,
							resourcesManager.pendulum_region, vbom, physicsWorld,
							6100);
				}
				else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PENDULUM2)) {

					Sprite ped = new Sprite(x, y,
							resourcesManager.pendulumTower_region, vbom);
					ped.setCullingEnabled(true);
					addToGameScene(ped);
					
					Sprite stopsign = new Sprite(x-275, y-50,
							resourcesManager.stop_region, vbom) {

						@Override
						protected void onManagedUpdate(float pSecondsElapsed) {
							super.onManagedUpdate(pSecondsElapsed);
							if (player.collidesWith(this)) {

								if (PlayerPos.isStanding) {
									setIgnoreUpdate(true);
								}
								player.setStanding();
								firstTouch = false;
							}

						}
					};
					stopsign.setCullingEnabled(true);
					addToGameScene(stopsign);

					// Double-blade variant placed 122.5 above the entry's y, with the same stop
					// sign ahead of it.
					levelObject = new PendulumBladeDouble(x+0, y+122.5f,
							0, resourcesManager.pendulum2_region, vbom,
							physicsWorld,6100);
				}
				else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_PENDULUM2WO)) {

					Sprite ped = new Sprite(x, y,
							resourcesManager.pendulumTower_region, vbom);
					ped.setCullingEnabled(true);
					addToGameScene(ped);
					
					// Double blade without a stop sign.
					levelObject = new PendulumBladeDouble(x+0, y+122.5f,
							0, resourcesManager.pendulum2_region, vbom,
							physicsWorld,6100);
				}

				else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_WOODBARRIER)) {
					levelObject = new Sprite(x, y,
							resourcesManager.wood_barrier_region, vbom);
					levelObject.setCullingEnabled(true);
					// Collider 60 by 55, offset by -5 in x and -10 in y from the sprite position;
					// the barrier tag hurts the player when the body fixture touches it.
					final Body body = PhysicsFactory.createBoxBody(physicsWorld,
							x - 5, y - 10, 60, 55, BodyType.StaticBody,
							FIXTURE_DEF);

					body.setUserData("barrier");
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(
							levelObject, body, true, false));
				}

				else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_WOODBARRIER2)) {
					levelObject = new Sprite(x, y,
							resourcesManager.wood_barrier2_region, vbom);
					levelObject.setCullingEnabled(true);
					// Taller barrier: an 80 by 255 collider offset by -10 in x and +10 in y.
					final Body body = PhysicsFactory.createBoxBody(physicsWorld,
							x - 10, y + 10, 80, 255, BodyType.StaticBody,
							FIXTURE_DEF);

					body.setUserData("barrier");
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(
							levelObject, body, true, false));
				}

				else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TREE1)) {
					levelObject = new Sprite(x, y,
							resourcesManager.tree1_region, vbom);
					levelObject.setCullingEnabled(true);
					// Two 3-high branch bodies with platform user data act as one-way ledges; they
					// are not linked to the sprite, which only draws the tree.
					final Body body = PhysicsFactory.createBoxBody(physicsWorld,
							x - 100, y - 48, 160, 3, BodyType.StaticBody,
							FIXTURE_DEF);

					body.setUserData("platform_branch1");
					
					final Body body2 = PhysicsFactory.createBoxBody(physicsWorld,
							x + 100, y + 72, 150, 3, BodyType.StaticBody,
							FIXTURE_DEF);

					body2.setUserData("platform_branch2");
					
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TREE2)) {
					levelObject = new Sprite(x, y,
							resourcesManager.tree2_region, vbom);
					levelObject.setCullingEnabled(true);
					
					// Only the upper branch ledge, at the same offset as tree1's second branch.
					final Body body2 = PhysicsFactory.createBoxBody(physicsWorld,
							x + 100, y + 72, 150, 3, BodyType.StaticBody,
							FIXTURE_DEF);

					body2.setUserData("platform_branch2");
				} else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_TREE3)) {
					// Decoration only, with no body.
					levelObject = new Sprite(x, y,
							resourcesManager.tree3_region, vbom);
					levelObject.setCullingEnabled(true);
				}
				else if (type.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_FOLIAGEFX)) {
					// The emitter is stored in foliagePE so the placeholder sprite can move it
					// each frame; with several foliageFX entries the field holds the last one
					// loaded.
					FoliageParticleSystem aps = new FoliageParticleSystem();
				              ParticleSystem<?> ps = aps.get(x,y);
				              foliagePE = aps.getParticleEmitter();
				    addToGameScene(ps);

					levelObject = new Sprite(x,y,resourcesManager.placeHolder_region, vbom) {
						

							@Override
							protected void onManagedUpdate(float pSecondsElapsed) {
								super.onManagedUpdate(pSecondsElapsed);
							

							         // Keeps the placeholder and the emitter's horizontal centre
							         // on the player, so foliage falls around the runner while y
							         // stays at the entry's value.
							         setX(player.getX());
							         foliagePE.setCenterX(player.getX());
						
								
							}

							
					};
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_LEVEL_COMPLETE)) {

					// Idol drawn 60 below the goal in y, with its explosion hidden at the same
					// spot until the scriptIdol contact shows it.
					idol = new Sprite(x, y - 60, resourcesManager.idol_region, vbom);
					idol.setCullingEnabled(true);
					addToGameScene(idol);
					
					idolExplosion = new GameFX(x, y-60, ResourcesManager
							.getInstance().explosion1_region, ResourcesManager
							.getInstance().vbom);
					idolExplosion.setCullingEnabled(true);
					addToGameScene(idolExplosion);
					idolExplosion.setVisible(false);
					
					levelObject = new Sprite(x, y, resourcesManager.goal_region,
							vbom) {

						@Override
						protected void onManagedUpdate(float pSecondsElapsed) {
							super.onManagedUpdate(pSecondsElapsed);
							// Runs once: setIgnoreUpdate stops this sprite after the first
							// overlapping frame.
							if (player.collidesWith(this)) {

								camera.setZoomFactor(1.0f);
								setIgnoreUpdate(true);
								// With 7 of 10 coins, 0.7 times 3 is 2.1, truncated to 2 stars;
								// max(1, pointTotal) keeps a coin-free level at 0 stars instead of
								// dividing by zero. With levelScore 70, score gains 140, and
								// LevelManager stores the level number plus one.
								int stars = (int) (pointCount * 1f
										/ Math.max(1, pointTotal) * 3f);
								score = score+(levelScore*stars);
								LevelManager.setLevel(LevelManager.getLevel() + 1, score, stars);

								canUseBackKey = false;
								// After 3 scaled seconds the completion window opens; 6 scaled
								// seconds after that the next scene loads.
								engine.registerUpdateHandler(new TimerHandler(timeLapse*3f,
										new ITimerCallback() {
											@Override
											public void onTimePassed(
													final TimerHandler pTimerHandler) {
												// Each timer resets and unregisters itself, so it
												// fires only once.
												pTimerHandler.reset();
												engine.unregisterUpdateHandler(pTimerHandler);
												ResourcesManager.getInstance().levelSound
														.play();
												gameOverDisplayed = true;
												// Integer rating for the window: 7 times 3 divided
												// by 10 gives 2.
												levelCompleteWindow.display(
														pointCount * 3 / Math.max(1, pointTotal), camera,
														pointCount, pointTotal);
												engine.registerUpdateHandler(new TimerHandler(6.0f*timeLapse, new ITimerCallback()
												{


													@Override
													public void onTimePassed(
															final TimerHandler pTimerHandler) {

														pTimerHandler.reset();
														engine.unregisterUpdateHandler(pTimerHandler);

														Log.e("currentL",String.valueOf(LevelManager.getLevel() - 1));
														// When LevelManager's level minus one is zero the
														// credits scene loads; any other value loads the
														// next level.
														if ((LevelManager.getLevel() - 1) == 0) {
															SceneManager.getInstance().loadCreditsScene(engine);
														}else{
															SceneManager.getInstance().nextLevel(engine);
														}
														}

												}));	
												
												
											}

									
										}));
							}
						}
					};
					levelObject.setCullingEnabled(true);
					// scriptIdol covers the goal sprite. endArea is a 500 by 800 box centred 500
					// to the left; the contact listener turns both into isDead, which locks HUD
					// actions and enemy contacts as the player nears the goal.
					final Body body = PhysicsFactory.createBoxBody(physicsWorld,
							levelObject, BodyType.StaticBody, FIXTURE_DEF);
					body.setUserData("scriptIdol");
					final Body body2 = PhysicsFactory.createBoxBody(physicsWorld, x-500, y, 500f, 800, BodyType.StaticBody, FIXTURE_DEF);
					body2.setUserData("endArea");
					
				} else if (type
						.equals(TAG_ENTITY_ATTRIBUTE_TYPE_VALUE_COIN)) {
					levelObject = new Sprite(x, y, resourcesManager.coin_region,
							vbom) {
						MoveModifier mov;
						boolean isRegistered = false;
						float n_distance = 0;

						@Override
						protected void onManagedUpdate(float pSecondsElapsed) {
							super.onManagedUpdate(pSecondsElapsed);
							// Runs every frame the coin overlaps the player: pull the coin toward
							// the player, then collect it once close.
							if (player.collidesWith(this)) {

								n_distance = Utils.getDistance(player.getX(),
										this.getX(), player.getY(),
										this.getY());
								// A running pull is dropped when the distance exceeds 10 and
								// replaced by one aimed at the player's current position, so over
								// 0.4 seconds the coin chases a moving runner.
								if (isRegistered && n_distance > 10) {
									this.unregisterEntityModifier(mov);
									mov = null;
									isRegistered = false;
								}
						//add modifier
								if (!isRegistered) {
									mov = new MoveModifier(0.4f, this.getX(),
											this.getY(), player.getX(),
											player.getY());
									this.registerEntityModifier(mov);
									isRegistered = true;
								}

								// Collected under 50: at distance 30 the coin plays the bonus
								// sound, adds 10 to score and levelScore, raises pointCount and
								// stops updating.
								if (n_distance < 50) {
									this.unregisterEntityModifier(mov);
									mov = null;
									ResourcesManager.getInstance().bonusSound
											.play();
									addToScore(10);
									addTolevelScore(10);
									pointCount++;
									setVisible(false);
									setIgnoreUpdate(true);

								}
								final Sprite o = this;
								// Registered on every overlapping frame; after 2 scaled seconds it
								// hides the coin and stops its updates without adding points.
								engine.registerUpdateHandler(new TimerHandler(2.0f*timeLapse, new ITimerCallback()
								{
								  
									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {

										
										pTimerHandler.reset();
										engine.unregisterUpdateHandler(pTimerHandler);
										o.setVisible(false);
										o.setIgnoreUpdate(true);
										
									}

								}));

							}
						}

						
					};

					// Counts every coin entry for the star rating and the death penalty.
					pointTotal++;

					levelObject.setCullingEnabled(true);
					// Spins one full turn every 2 seconds, looping.
					final LoopEntityModifier mod = new LoopEntityModifier(
							new RotationModifier(2, 0, 360));
					levelObject.registerEntityModifier(mod);

				} else {
					// Any other type throws with no message and aborts the level load.
					throw new IllegalArgumentException();
				}
				levelObject.setCullingEnabled(true);
				return levelObject;
			}
		});

		// Level files are assets named by number, such as level/3.lvl.
		levelLoader.loadLevelFromAsset(activity.getAssets(), "level/" + levelID
				+ ".lvl");
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning false leaves scene-level touches unconsumed; input arrives through the HUD
		// touch areas from createControllers.
		return false;
	}

	private void playerHurt() {

		// An invincible player ignores hits. Each hit removes one life: with countLife 2, the
		// first leaves 1, sets isHurt and returns to running after 1 scaled second; the second
		// reaches 0, locks controls and the back key, plays the death animation and calls onDie
		// 2.5 scaled seconds later.
		if (!player.isInvincible) {
			player.countLife--;
			if (player.countLife <= 0) {
				isDead = true;
				canUseBackKey = false;
				ResourcesManager.getInstance().screamSound.play();
				player.dieAnim();
				engine.registerUpdateHandler(new TimerHandler(2.5f*timeLapse, new ITimerCallback()
				{

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {

						pTimerHandler.reset();
						engine.unregisterUpdateHandler(pTimerHandler);
						player.onDie();
					}

			}));
			} else {
				isHurt = true;
				ResourcesManager.getInstance().screamSound.play();
				engine.registerUpdateHandler(new TimerHandler(1.0f*timeLapse, new ITimerCallback()
				{

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {

						pTimerHandler.reset();
						engine.unregisterUpdateHandler(pTimerHandler);
						player.setRunning();
						isHurt = false;
					}

			}));
			}
		}
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		// A reading below -3 on x slows the runner; any other reading speeds it up, so every
		// sensor event picks one of the two.
		if(pAccelerationData.getX()<-3f){
			player.slowDown();
				}else{
					player.runUp();
				}
	
	
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
		
	}
	public void playHitSound(){
		// Sets master volume to 0.5 on each call, then plays one of three hit sounds for results
		// 1, 2 or 3 of Utils.randomInt(3); any other result plays nothing.
		engine.getSoundManager().setMasterVolume(0.5f);
		int rnd = Utils.randomInt(3);
		if (rnd == 1) {
			resourcesManager.hit1Sound.play();
		}
		if (rnd == 2) {
			resourcesManager.hit2Sound.play();
		}
		if (rnd == 3) {
			resourcesManager.hit3Sound.play();
		}
	}

	private LevelCompleteWindow levelCompleteWindow;

	/**
	 * A user-data string counts as a platform when it starts with "platform": platform1 to 4,
	 * platform_branch1/2 and the bridges (platformBridge, platformBridge2, platformBridge3).
	 */
	private boolean checkIfPlatform(String s){
		boolean v = false;
		// Strings shorter than 8 are rejected before substring is called, so short tags cannot
		// throw here.
		if(s.length()>=8){
			if(s.substring(0,8).equals("platform")){
			v = true;
			}
		}
		return v;
	}
	
	private ContactListener contactListener() {

		ContactListener contactListener = new ContactListener() {

			// Box2D may report the runner as either fixture: x2 is always the runner's and x1 the
			// scene object's. Every check below assumes both bodies have non-null user data;
			// o1.equals and o2.equals throw otherwise.
			public void beginContact(final Contact contact) {

				final boolean playerIsA = contact.getFixtureA().getBody().getUserData().equals("player");
				// x1 is final because the drop timers below read it after this method returns.
				// When neither body is the player, x1 is A and x2 is B, so the o2 player checks
				// fail.
				final Fixture x1 = playerIsA ? contact.getFixtureB() : contact.getFixtureA();
				Fixture x2 = playerIsA ? contact.getFixtureA() : contact.getFixtureB();

				Object o1 = x1.getBody().getUserData();
				Object o2 = x2.getBody().getUserData();

				Object f1 = x1.getUserData();
				Object f2 = x2.getUserData();

				// The foot fixture touching a platform-tagged body raises the foot count;
				// endContact lowers it for the same pair, so the count tracks platforms underfoot.
				if (o1 != null && f2 != null) {
					if (f2.equals("playerFeetFixture") && checkIfPlatform(o1.toString())) {
						player.increaseFootContacts();
					}
				}

				// The blade's damageZone hurts through the body fixture only while not sliding,
				// but through the slide fixture whenever the player is alive.
				if (o1.equals("pendulum") && o2.equals("player") && f1 != null
						&& f2 != null) {

					if (f1.equals("damageZone")
							&& f2.equals("playerBodyFixture") && !PlayerPos.doingSlide && !PlayerPos.isDead) {
						Log.e("die", "notslide");
						playerHurt();
					}
					if (f1.equals("damageZone")
							&& f2.equals("playerSlideFixture") && !PlayerPos.isDead) {

						Log.e("die", "slide");
						playerHurt();
					}

				}

				if (o1.equals("barrier") && f2 != null
						&& f2.equals("playerBodyFixture")) {
					playerHurt();
				}
				
				// Reaching endArea sets isDead without hurting, which stops HUD jumps and attacks
				// and enemy contacts on the walk to the goal.
				if(o2.equals("player") && o1.equals("endArea")){
					if(!isDead){
					isDead = true;
					}
				}
				
				// Touching the idol plays the hero animation after 0.5 scaled seconds and, 0.5
				// later, the glass sound and the explosion in place of the idol.
				if (o2.equals("player") && o1.equals("scriptIdol")) {
					isDead = true;
					engine.registerUpdateHandler(new TimerHandler(0.5f*timeLapse, new ITimerCallback()
					{

						@Override
						public void onTimePassed(
								final TimerHandler pTimerHandler) {

							pTimerHandler.reset();
							engine.unregisterUpdateHandler(pTimerHandler);
							player.playerHeroAnim();
							engine.registerUpdateHandler(new TimerHandler(0.5f*timeLapse, new ITimerCallback()
							{

								@Override
								public void onTimePassed(
										final TimerHandler pTimerHandler) {

									pTimerHandler.reset();
									engine.unregisterUpdateHandler(pTimerHandler);
									resourcesManager.breakglassSfx.play();
									idolExplosion.setVisible(true);
									idolExplosion.animateExplosion1(80);
									idol.setVisible(false);
								}

							}));	
						}

				}));
}

				// Only front-fixture contacts count. A flying or roto kick kills a live ninja; the
				// hurt check reads n.isDead again afterwards, so it applies only if the ninja is
				// still alive and in a low, high or vertical attack.
				if (o1 instanceof Ninja && f2 != null && !isDead
						&& f2.equals("playerFrontFixture")) {
					final Ninja n = (Ninja) o1;
				if ((PlayerPos.doingFlyingKick || PlayerPos.doingRotoKick) && !n.isDead) {
						playHitSound();
						n.Die();
					}

					if (!n.isDead
							&& (n.isLowAttacking || n.isHighAttacking || n.isVerticalAttacking)) {
						
						playerHurt();
					}
				}
				// Any of four moves kills through the front fixture; a high attack hurts only when
				// the front fixture meets peasantBodyFixture.
				if (o1 instanceof Peasant && f2 != null && !isDead
						&& f1 != null) {
					final Peasant p = (Peasant) o1;

					if ((PlayerPos.doingFlyingKick || PlayerPos.doingHeliKick
							|| PlayerPos.doingRotoKick || PlayerPos.doingSlide)
							&& f2.equals("playerFrontFixture") && !p.isDead) {
						playHitSound();
						p.Die();
					}

					if (!p.isDead && p.isHighAttacking
							&& f2.equals("playerFrontFixture")
							&& f1.equals("peasantBodyFixture")) {
						playerHurt();
					}

				}

				// A kick kills whichever fixtures touch; a slide kills unless the samurai is low
				// attacking; an attack hurts only when the front fixture meets samuraiBodyFixture.
				if (o1 instanceof Samurai && f2 != null && !isDead && f1 != null) {
					final Samurai s = (Samurai) o1;
					if ((PlayerPos.doingFlyingKick || PlayerPos.doingHeliKick || PlayerPos.doingRotoKick)  && !s.isDead) {
						playHitSound();
						s.Die();
					}
					if (!s.isDead && !s.isLowAttacking && PlayerPos.doingSlide) {
						playHitSound();
						s.Die();
					}
					if (!s.isDead && (s.isLowAttacking || s.isHighAttacking)
							&& f2.equals("playerFrontFixture")
							&& f1.equals("samuraiBodyFixture")) {
						playerHurt();
					}
				}
				// Sliding under a projectile avoids damage.
				if (o1.equals("projectile") && o2.equals("player") && !isDead && !PlayerPos.doingSlide) {
					playerHurt();
				}

				// 1.1 scaled seconds after the player lands, the bridge body turns dynamic and
				// falls under gravity, carrying its sprite through the connector.
				if ((x1.getBody().getUserData().equals("platformBridge2"))
						&& (x2.getBody().getUserData().equals("player"))) {
					engine.registerUpdateHandler(new TimerHandler(1.1f*timeLapse, new ITimerCallback()
					{

						@Override
						public void onTimePassed(
								final TimerHandler pTimerHandler) {

							pTimerHandler.reset();
							engine.unregisterUpdateHandler(pTimerHandler);
							// a level left meanwhile has destroyed this body with its world
							if (SceneManager.getInstance().getCurrentScene() == GameScene.this) {
								x1.getBody().setType(BodyDef.BodyType.DynamicBody);
							}
						}

				}));
}
				
				// Same drop for the third bridge, after 0.5 scaled seconds.
				if ((x1.getBody().getUserData().equals("platformBridge3"))
						&& (x2.getBody().getUserData().equals("player"))) {
					engine.registerUpdateHandler(new TimerHandler(0.5f*timeLapse, new ITimerCallback()
					{

						@Override
						public void onTimePassed(
								final TimerHandler pTimerHandler) {
							

							pTimerHandler.reset();
							engine.unregisterUpdateHandler(pTimerHandler);
							// a level left meanwhile has destroyed this body with its world
							if (SceneManager.getInstance().getCurrentScene() == GameScene.this) {
								x1.getBody().setType(BodyDef.BodyType.DynamicBody);
							}
						}

				}));
}
				
				// Same drop for platform2, whose connector copies position only.
				if ((x1.getBody().getUserData().equals("platform2"))
						&& (x2.getBody().getUserData().equals("player"))) {
					engine.registerUpdateHandler(new TimerHandler(0.5f*timeLapse, new ITimerCallback()
					{

						@Override
						public void onTimePassed(
								final TimerHandler pTimerHandler) {

							pTimerHandler.reset();
							engine.unregisterUpdateHandler(pTimerHandler);
							// a level left meanwhile has destroyed this body with its world
							if (SceneManager.getInstance().getCurrentScene() == GameScene.this) {
								x1.getBody().setType(BodyDef.BodyType.DynamicBody);
							}
						}

				}));
}

			}

			public void endContact(final Contact contact) {

				final boolean playerIsA = contact.getFixtureA().getBody().getUserData().equals("player");
				Fixture x1 = playerIsA ? contact.getFixtureB() : contact.getFixtureA();
				Fixture x2 = playerIsA ? contact.getFixtureA() : contact.getFixtureB();
				
				Object f1 = x1.getUserData();
				Object f2 = x2.getUserData();

				Object o1 = x1.getBody().getUserData();
				Object o2 = x2.getBody().getUserData();

				
				// Mirrors the increase in beginContact so a platform the player leaves no longer
				// counts as underfoot.
				if (o1 != null && f2 != null) {
				 if (f2.equals("playerFeetFixture") && checkIfPlatform(o1.toString())) {
					player.decreaseFootContacts();
				}
 
				}

			}

			public void preSolve(Contact contact, Manifold oldManifold) {
				final boolean playerIsA = contact.getFixtureA().getBody().getUserData().equals("player");
				Fixture x1 = playerIsA ? contact.getFixtureB() : contact.getFixtureA();
				Fixture x2 = playerIsA ? contact.getFixtureA() : contact.getFixtureB();

				Object o1 = x1.getBody().getUserData();
				Object o2 = x2.getBody().getUserData();

				// Runs before each solver step for touching pairs. The player never physically
				// pushes against non-platform bodies, so barriers, enemies, blades and goal bodies
				// act only through beginContact; Box2D re-enables contacts every step, so this is
				// reapplied each time.
				if (o2.equals("player") && !checkIfPlatform(o1.toString())) { // se non platform

					contact.setEnabled(false);

				} else if (o2.equals("player") &&  checkIfPlatform(o1.toString())) {

					// let the player jump up through platforms
					if (PlayerPos.getyVel() > 0) {
						// Falling or at zero vertical velocity the contact stays enabled and the
						// platform holds the player.
						contact.setEnabled(false);
					}
				}
			}

			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		};
		return contactListener;
	}

	private void createGameOverText() {
		// Built once at scene creation; attached only when displayGameOverText runs.
		gameOverText = new Text(0, 0, resourcesManager.font, "Game Over!",
				vbom);

	}

	private void displayGameOverText() {

		// Stops the camera following, so the text stays where it is placed at the view's centre.
		camera.setChaseEntity(null);

		gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
		attachChild(gameOverText);
		gameOverDisplayed = true;

	}

	private void createControllers(HUD yourHud) {

		Sprite jump = new Sprite(50, 40, resourcesManager.jump_region, vbom) {

			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent,
					final float X, final float Y) {
				// The first touch on any control only sets firstTouch and starts running; later
				// touches act on press.
				if (!firstTouch) {
					firstTouch = true;
					player.setRunning();
				} else {
					if (touchEvent.isActionUp()) {
						if (!isDead) {


						}
					}
					if (touchEvent.isActionDown()) {
						// isStanding blocks jumping; with isPaused set, a press resumes the
						// scene's updates instead of jumping.
						if (!isDead && firstTouch && !isStanding) {
							if (isPaused) {
								GameScene.this.setIgnoreUpdate(false);
								isPaused = false;
							} else {

								player.jump();

							}

						}
					}
				}

				return true;
			};

		};

		Sprite speedUp = new Sprite(150, 40, resourcesManager.stand_region,
				vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent,
					final float X, final float Y) {
				if (!firstTouch) {
					firstTouch = true;
					player.setRunning();
				} else {
					if (touchEvent.isActionDown()) {
						if (!isDead && firstTouch) {

							player.setStanding();
							isStanding = true;
						}
					}
					if (touchEvent.isActionUp()) {
						if (!isDead && firstTouch) {

							player.setRunning();
							isStanding = false;
						}
					}
				}

				return true;
			};
		};

		Sprite attack2 = new Sprite(750, 40, resourcesManager.attack2_region,
				vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent,
					final float X, final float Y) {
				if (!firstTouch) {
					firstTouch = true;
					player.setRunning();
				} else {
					if (touchEvent.isActionDown()) {
						if (!isDead && firstTouch) {
							// Press starts attack_2, then after 0.8 scaled seconds clears
							// isAttacking2 and returns to running; each press registers its own
							// timer.
							isAttacking2 = true;
							player.attack_2();

							engine.registerUpdateHandler(new TimerHandler(0.8f*timeLapse, new ITimerCallback()
							{

								@Override
								public void onTimePassed(
										final TimerHandler pTimerHandler) {

									pTimerHandler.reset();
									engine.unregisterUpdateHandler(pTimerHandler);
									isAttacking2 = false;
									player.setRunning();
								}


							}));	
						
						}
					}
					if (touchEvent.isActionUp()) {
						if (!isDead) {


						}
					}
				}

				return true;
			}

		};
		Sprite attack1 = new Sprite(650, 40, resourcesManager.attack_region,
				vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent touchEvent,
					final float X, final float Y) {
				if (!firstTouch) {
					firstTouch = true;
					player.setRunning();
				} else {
					if (touchEvent.isActionDown()) {
						if (!isDead && firstTouch) {
							// Same as attack2 for attack_1, with its own 0.8 scaled second reset.
							isAttacking1 = true;
							player.attack_1();

							engine.registerUpdateHandler(new TimerHandler(0.8f*timeLapse, new ITimerCallback()
							{

								@Override
								public void onTimePassed(
										final TimerHandler pTimerHandler) {

									pTimerHandler.reset();
									engine.unregisterUpdateHandler(pTimerHandler);
									isAttacking1 = false;
									player.setRunning();
								}

							}));	
							
						}
					}
					if (touchEvent.isActionUp()) {
						if (!isDead) {


						}
					}
				}

				return true;
			}

		};
		// Touch areas are registered as well as attached, because attaching alone draws a sprite
		// without delivering touches to it.
		yourHud.registerTouchArea(jump);
		yourHud.registerTouchArea(attack2);
		yourHud.registerTouchArea(attack1);
		yourHud.attachChild(jump);
		yourHud.attachChild(attack2);
		yourHud.attachChild(attack1);
	}

	private void addToGameScene(IEntity e) {
		attachChild(e);
	}


	protected void clearPhysicsWorld(PhysicsWorld physicsWorld) {
	   // Destroys joints before bodies, each in its own try so one failure does not stop the rest,
	   // then clears forces and connectors and disposes the world; it is unusable afterwards.
	   Iterator<Joint> allMyJoints = physicsWorld.getJoints();

	   // Destroy the joints if we find some...
	   while(allMyJoints.hasNext()) {
	      try
	      {
	         Joint myCurrentJoint = allMyJoints.next();
	         physicsWorld.destroyJoint(myCurrentJoint);
	      }
	      catch(Exception localException)
	      {
	         Debug.d("SPK - THE JOINT DOES NOT WANT TO DIE: " + localException);
	      }
	   }
	   Iterator<Body> allMyBodies = physicsWorld.getBodies();

	   // Destroy the bodies if we find some...
	   while( allMyBodies.hasNext())
	   {
	      try
	      {
	         physicsWorld.destroyBody(allMyBodies.next());
	      }
	      catch(Exception localException)
	      {
	         Debug.d("SPK - THE BODY DOES NOT WANT TO DIE: " + localException);
	      }
	   }
	   physicsWorld.clearForces();
	   physicsWorld.clearPhysicsConnectors();
	   physicsWorld.reset();
	   physicsWorld.dispose();
	   
	   return;

	}
}
