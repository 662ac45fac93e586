package it.welnozo.ninja.run.tsukai2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import it.welnozo.ninja.run.tsukai2.particle.AdvancedParticleSystem;
import it.welnozo.ninja.run.tsukai2.particle.AuraParticleSystem;
import it.welnozo.ninja.run.tsukai2.particle.FireParticleSystem;
import it.welnozo.ninja.run.tsukai2.particle.FoliageParticleSystem;
import it.welnozo.ninja.run.tsukai2.particle.FountainParticleSystem;
import it.welnozo.ninja.run.tsukai2.particle.SimpleParticleSystem;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.ParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Playing a level: the HUD at its buttons' screen positions, the engine advanced frame by frame. */
public class GameplayTest extends GameTestSupport {
	// HUD buttons: screen x of jump, attack 1 and attack 2, all at screen y 440
	private static final float JUMP = 50, A1 = 650, A2 = 750;

	private GameScene scene;

	/** From the menu's Continue item, level n with the given stored score; the runner has landed. */
	private GameScene start(int level, int score) {
		launchToMenu();
		// setLevel stores the level that Continue loads, and the score that coins add to.
		LevelManager.setLevel(level, score, 0);
		tap(230, 410); // Continue
		// Half a second lets the spawned runner drop onto the ground.
		advance(0.5f);
		return scene = (GameScene) engine.getScene();
	}

	private void press(float button) {
		tap(button, 440);
	}

	/** Frames until the runner's x reaches x (at most 20 s). */
	private void runTo(float x) {
		// 1200 frames is 20 s; the cap fails a stuck runner instead of hanging the test.
		for (int i = 0; i < 1200 && scene.player.getX() < x; i++) {
			advance(1 / 60f);
		}
	}

	/** Moves like "980:j 2180:a2": run to x, then press jump, attack 1 or attack 2. */
	private void play(String moves) {
		for (String move : moves.split(" ")) {
			// An empty moves string splits into one empty move, which is skipped here.
			if (!move.isEmpty()) {
				String[] m = move.split(":");
				runTo(Float.parseFloat(m[0]));
				// Any move other than "j" or "a1" presses attack 2.
				press(m[1].equals("j") ? JUMP : m[1].equals("a1") ? A1 : A2);
			}
		}
	}

	/** Puts the standing runner at level x, as if it had run there. */
	private void placeRunnerAt(float x) {
		Body body = getField(scene.player, "body");
		// Box2D works in metres at 32 pixels each: x 5500 is 171.875 m. The height is kept and the
		// angle set to 0.
		body.setTransform(x / 32f, body.getPosition().y, 0);
	}

	private Body bodyWithUserData(Object data) {
		PhysicsWorld world = getField(scene, "physicsWorld");
		for (Iterator<Body> it = world.getBodies(); it.hasNext();) {
			Body body = it.next();
			// Called on data, so bodies without user data are passed over.
			if (data.equals(body.getUserData())) {
				return body;
			}
		}
		throw new AssertionError("no body " + data);
	}

	private int field(String name) {
		return (Integer) getField(scene, name);
	}

	@Test
	public void firstTouchStartsRunningThenTheRunnerJumpsAndLandsOnThePlatforms() {
		launchToMenu();
		tap(400, 410); // Play
		tap(170, 110); // level 1
		scene = (GameScene) engine.getScene();
		advance(1);
		assertEquals(200, scene.player.getX(), 1);
		assertEquals(154, scene.player.getY(), 2); // spawned at 180, landed on the ground

		press(JUMP); // the first touch only starts running
		advance(0.5f);
		// 8 is the running speed that the attacks and the tilt are compared with.
		assertEquals(8, PlayerPos.getxVel(), 0.01);
		assertEquals(154, scene.player.getY(), 2);
		assertTrue(scene.player.getX() > 300);

		for (int jump = 0; jump < 2; jump++) { // the second jump needs the feet back on a platform
			press(JUMP);
			advance(0.4f);
			// y grows upward: a jump takes the runner above 250 from the ground's 154.
			assertTrue(scene.player.getY() > 250);
			advance(1.2f);
			assertEquals(154, scene.player.getY(), 2);
		}
	}

	@Test
	public void theRunnerJumpsFromAPlatformMadeAfterIt() {
		start(1, 0);
		// made after the runner, so Box2D reports the runner as fixture A of their contacts
		Body platform = PhysicsFactory.createBoxBody(getField(scene, "physicsWorld"), 6000, 64, 2000, 128,
				BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0, 0));
		// Named as a level platform, so its contacts are handled as a platform's.
		platform.setUserData("platform4");
		// The box, 2000 wide and centred at 6000, spans x 5000 to 7000.
		placeRunnerAt(5500);
		advance(1);
		float landed = scene.player.getY();
		press(JUMP);
		// The first press only starts running; the second jumps.
		press(JUMP);
		advance(0.4f);
		assertTrue(scene.player.getY() > landed + 60);
	}

	@Test
	public void attacksSlideOrKickOnTheGroundAndKickInTheAir() {
		start(1, 0);
		// Only starts the run, so the attack below meets the runner on the ground.
		press(JUMP);
		advance(0.3f);
		press(A1); // on the ground: slide
		advance(0.1f);
		assertTrue(PlayerPos.doingSlide);
		// A slide lowers the speed from 8 to 6 until it ends.
		assertEquals(6, PlayerPos.getxVel(), 0.01);
		advance(0.8f);
		assertFalse(PlayerPos.doingSlide);
		assertEquals(8, PlayerPos.getxVel(), 0.01);

		press(JUMP);
		advance(0.1f);
		press(A1); // in the air: flying kick, which flattens the rise
		advance(1 / 60f);
		assertTrue(PlayerPos.doingFlyingKick);
		assertEquals(2, PlayerPos.getyVel(), 0.5);
		advance(1.1f);
		assertFalse(PlayerPos.doingFlyingKick);

		press(A2); // on the ground: heli kick
		advance(1 / 60f);
		assertTrue(PlayerPos.doingHeliKick);
		// The heli kick runs at 10; the roto kick below runs at 15.
		assertEquals(10, PlayerPos.getxVel(), 0.01);
		advance(0.9f);
		assertFalse(PlayerPos.doingHeliKick);

		press(JUMP);
		advance(0.1f);
		press(A2); // rising: roto kick
		advance(1 / 60f);
		assertTrue(PlayerPos.doingRotoKick);
		assertEquals(15, PlayerPos.getxVel(), 0.01);
		advance(1.3f);

		press(JUMP);
		advance(0.9f);
		// 0.9 s after the press the runner is past the top and falling.
		assertTrue(PlayerPos.getyVel() < 0);
		press(A2); // falling: nothing
		advance(1 / 60f);
		assertFalse(PlayerPos.doingRotoKick || PlayerPos.doingHeliKick);
		assertTrue(scene.player.getX() < 1950); // all before the goal's end area, which stops the HUD
	}

	@Test
	public void tiltBelowMinusThreeSlowsTheRunnerOtherReadingsSpeedItUp() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Added before the game starts, so the game finds an accelerometer to listen to.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		start(1, 0);
		press(JUMP);
		advance(0.2f);
		// Pairs of tilt x and expected speed: below -3 gives 2, anything else 8.
		for (float[] tilt : new float[][] { { -3.5f, 2 }, { -2.5f, 8 }, { -4, 2 }, { 5, 8 } }) {
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
					.setValues(new float[] { tilt[0], 0, 9.8f }).build());
			advance(0.1f);
			assertEquals("tilt " + tilt[0], tilt[1], PlayerPos.getxVel(), 0.01);
		}
	}

	@Test
	public void coinsAddTenPointsEachToTheScoreAndTheLevelsCount() {
		start(1, 100);
		press(JUMP);
		runTo(760); // through the coins at 500, 590 and 680
		// 100 stored plus 3 coins at 10 each is 130; levelScore counts only this level's 30.
		assertEquals(3, field("pointCount"));
		assertEquals(130, field("score"));
		assertEquals(30, field("levelScore"));
		// pointTotal is level 1's coin count, collected or not.
		assertEquals(8, GameScene.pointTotal);
	}

	@Test
	public void goalGivesStarsFromCoinsSavesProgressShowsTheWindowThenTheNextLevel() {
		start(1, 100);
		press(JUMP);
		// The jump at 560 carries the runner over one coin.
		play("560:j"); // over one of the coins at 500-680
		// Runs until the goal moves the game to level 2; 900 frames cap it at 15 s.
		for (int i = 0; i < 900 && LevelManager.getLevel() == 1; i++) {
			advance(1 / 60f);
		}
		assertEquals(7, field("pointCount"));
		// 7 of 8 coins: (int) 2.625 = 2 stars; the level's 70 points count once more per star
		assertEquals(2, LevelManager.getLevel());
		// 100 stored, 70 for the level and 140 for the two stars: 310.
		assertEquals(100 + 70 + 70 * 2, LevelManager.getScore());
		assertEquals(2, activity.getSharedPreferences("PREF", 0).getInt("1_lvl", -1));
		assertEquals(2, LevelManager.getMaxLevel());

		LevelCompleteWindow window = getField(scene, "levelCompleteWindow");
		// The window joins the scene 3 s after the goal: not yet at 2.9 s, there at 3.1 s.
		advance(2.9f);
		assertNull(window.getParent());
		advance(0.2f);
		assertSame(scene, window.getParent());
		String text = ((Text) getField(window, "mText")).getText().toString();
		assertTrue(text, text.contains("Level 1") && text.contains("7/8"));
		// With two stars, star2 shows tile 0 and star3 tile 1.
		assertEquals(0, ((TiledSprite) getField(window, "star2")).getCurrentTileIndex());
		assertEquals(1, ((TiledSprite) getField(window, "star3")).getCurrentTileIndex());

		// The next level replaces the scene 9 s after the goal: 8.9 s keeps it, 9.1 s does not.
		advance(5.9f);
		assertSame(scene, engine.getScene());
		advance(0.2f);
		GameScene next = (GameScene) engine.getScene();
		assertNotSame(scene, next);
		assertTrue(next.foliagePE != null); // level 2's foliage
	}

	/** Starts level n with the runner placed at x and runs it until the goal is reached. */
	private void finishLevel(int level, float x) {
		start(level, 0);
		// Placed before the first press, which only starts the run.
		placeRunnerAt(x);
		press(JUMP);
		for (int i = 0; i < 900 && LevelManager.getLevel() == level; i++) {
			advance(1 / 60f);
		}
	}

	@Test
	public void lastLevelsGoalLeadsToTheCredits() {
		finishLevel(12, 8300); // past level 12's enemies and traps
		assertEquals(1, LevelManager.getLevel()); // 13 reads as 1
		assertEquals(12, LevelManager.getMaxLevel());
		// The window at 3 s, then the credits by 9.2 s.
		advance(3.1f);
		String text = ((Text) getField(getField(scene, "levelCompleteWindow"), "mText")).getText().toString();
		assertTrue(text, text.contains("Level 12"));
		advance(6.1f);
		assertEquals(SceneManager.SceneType.SCENE_CREDITS, sceneType());
	}

	/**
	 * Starts the case's level (level 8 as a player reaches it, after level 7's goal), places the
	 * runner (0: its spawn), starts it and plays the moves.
	 */
	private void playCase(Object[] c) {
		if (c[0].equals(8)) {
			finishLevel(7, 3000); // past level 7's ninja
			// As after any goal: the window at 3 s, the next level at 9 s.
			advance(9.2f); // the level complete window, then level 8
			scene = (GameScene) engine.getScene();
		} else {
			start((Integer) c[0], 0);
		}
		if ((Float) c[1] > 0) {
			placeRunnerAt((Float) c[1]);
		}
		// The first press only starts the run.
		press(JUMP);
		play((String) c[2]);
	}

	@Test
	public void everyEnemyKindHurtsTheRunnerWhenItAttacks() {
		// level, runner placed at (0: its spawn), moves, enemy field
		Object[][] cases = {
				{ 10, 0f, "", "peasant" },
				{ 11, 0f, "1170:a1", "ninja" }, // a slide does not get past a ninja
				{ 5, 0f, "980:j", "samurai" }, // over the gap, then into the sword
				{ 8, 2300f, "", "samurai" }, // samurai2_p: its shuriken, from afar
		};
		for (Object[] c : cases) {
			playCase(c);
			IEntity enemy = getField(scene, (String) c[3]);
			boolean attacking = false;
			// At most 15 s, until the runner's last life is gone.
			for (int i = 0; i < 900 && scene.player.countLife > 0; i++) {
				advance(1 / 60f);
				// Read after each frame, so it holds the enemy's state on the frame that ended the
				// loop.
				attacking = getField(enemy, "isHighAttacking");
			}
			String name = "level " + c[0];
			assertEquals(name, 0, scene.player.countLife);
			assertTrue(name, PlayerPos.isDead);
			assertFalse(name, (Boolean) getField(enemy, "isDead"));
			if (c[0].equals(8)) {
				// More than 200 left of the samurai, so the hit came from the shuriken.
				assertTrue(name, scene.player.getX() < enemy.getX() - 200); // out of the sword's reach
			} else {
				assertTrue(name, attacking);
			}
		}
	}

	@Test
	public void kicksAndSlidesKillTheEnemiesGameSceneNames() {
		// level, runner placed at (0: its spawn), moves, enemy field, x past the enemy
		Object[][] cases = {
				{ 10, 0f, "600:a1", "peasant", 900f }, // slide
				{ 11, 0f, "1120:j 1160:a1", "ninja", 1450f }, // flying kick
				{ 5, 0f, "980:j 2180:a2", "samurai", 2450f }, // heli kick
				{ 8, 2300f, "2440:a1 2600:a2", "samurai", 2900f }, // slide under the shuriken, heli kick
		};
		for (Object[] c : cases) {
			playCase(c);
			// Reaching this x shows the enemy did not stop the runner.
			runTo((Float) c[4]);
			String name = "level " + c[0];
			assertTrue(name, (Boolean) getField(getField(scene, (String) c[3]), "isDead"));
			// The life count is unchanged at 1: no hit was taken.
			assertEquals(name, 1, scene.player.countLife);
			assertTrue(name, scene.player.getX() >= (Float) c[4]);
		}
	}

	@Test
	public void pendulumBladesHurtTheRunnerInTheirSweep() {
		// a single blade (pendulum, level 6) and a double one (pendulum2, level 9), runner standing below
		for (int[] c : new int[][] { { 6, 1718 }, { 9, 1648 } }) {
			start(c[0], 0);
			placeRunnerAt(c[1]);
			// 240 frames, 4 s, for the blade to sweep through the runner.
			for (int i = 0; i < 240 && scene.player.countLife > 0; i++) {
				advance(1 / 60f);
			}
			assertEquals("level " + c[0], 0, scene.player.countLife);
		}
	}

	@Test
	public void touchedBridgesAndPlatform2FallAfterTheirDelayTheSolidBridgeStays() {
		// level, x, body user data, delay (0: never falls)
		Object[][] cases = { { 3, 1302f, "platform2", 0.5f }, { 7, 1374f, "platformBridge3", 0.5f },
				{ 4, 2274f, "platformBridge2", 1.1f }, { 4, 1270f, "platformBridge", 0f } };
		for (Object[] c : cases) {
			start((Integer) c[0], 0);
			Body platform = bodyWithUserData(c[2]);
			placeRunnerAt((Float) c[1]);
			float delay = (Float) c[3];
			// 0.1 s short of the delay the platform is still static, and 0.2 s later dynamic. A
			// delay of 0 is watched for 2 s.
			advance(delay > 0 ? delay - 0.1f : 2);
			assertEquals(c[2].toString(), BodyType.StaticBody, platform.getType());
			if (delay > 0) {
				advance(0.2f);
				assertEquals(c[2].toString(), BodyType.DynamicBody, platform.getType());
				float y = platform.getPosition().y;
				advance(0.3f);
				// 0.2 m is 6.4 px at 32 px a metre.
				assertTrue(c[2].toString(), platform.getPosition().y < y - 0.2f);
				advance(1); // every timer of the touch has fired: the level may be left
			}
		}
	}

	@Test
	public void fallingOffOrLosingTheLastLifeShowsGameOverPenalisesAndRestartsTheLevel() {
		// level 2: the runner falls into the first gap; level 3: it runs into the wood barrier
		for (int level : new int[] { 2, 3 }) {
			GameScene dead = start(level, 500);
			press(JUMP);
			Text gameOver = getField(dead, "gameOverText");
			int hit = -1, frame = 0;
			// Until Game Over is shown, at most 15 s; hit records the first frame of the death.
			for (; frame < 900 && gameOver.getParent() == null; frame++) {
				advance(1 / 60f);
				if (hit < 0 && PlayerPos.isDead) {
					hit = frame;
				}
			}
			assertSame(dead, gameOver.getParent());
			assertEquals("Game Over!", gameOver.getText().toString());
			if (level == 2) {
				// A fall ends the run below y -100 with the life unspent.
				assertTrue(dead.player.getY() <= -100);
				assertEquals(1, dead.player.countLife);
			} else {
				assertEquals(0, dead.player.countLife);
				assertEquals(2.5f * 60, frame - hit, 2); // the death plays first
			}
			// ten points for each of the level's 8 coins, collected or not
			int score = 500 + 10 * field("pointCount") - 80;
			// With 3 coins taken: 500 + 30 - 80 = 450.
			assertEquals(score, LevelManager.getScore());
			// The level restarts 2 s after Game Over: 1.9 s keeps the scene, 2.1 s does not.
			advance(1.9f);
			assertSame(dead, engine.getScene());
			advance(0.2f);
			scene = (GameScene) engine.getScene();
			assertNotSame(dead, scene);
			assertEquals(level, LevelManager.getLevel());
			// The restarted level starts from the penalised score.
			assertEquals(score, field("score"));
		}
	}

	@Test
	public void particleFactoriesBuildAtThePointAndFoliageFollowsTheRunner() {
		start(2, 0); // level 2 has foliageFX
		press(JUMP);
		advance(1);
		// Still centred on the runner after it has moved past x 400.
		assertEquals(scene.player.getX(), scene.foliagePE.getCenterX(), 0.01);
		assertTrue(scene.player.getX() > 400);

		AdvancedParticleSystem advanced = new AdvancedParticleSystem();
		for (ParticleSystem<?> system : Arrays.<ParticleSystem<?>>asList(new SimpleParticleSystem().get(120, 340),
				new FireParticleSystem().get(120, 340), new FountainParticleSystem().get(120, 340),
				new AuraParticleSystem().get(120, 340), new FoliageParticleSystem().get(120, 340),
				advanced.getA1(120, 340), advanced.getA2(120, 340), advanced.getA3(120, 340),
				advanced.getA4(120, 340), advanced.getA5(120, 340), advanced.getA6(120, 340))) {
			BaseParticleEmitter emitter = (BaseParticleEmitter) system.getParticleEmitter();
			assertEquals(120, emitter.getCenterX(), 0);
			assertEquals(340, emitter.getCenterY(), 0);
		}
	}

	@Test
	public void pendulumTrapTurnsClockwiseAboutItsCentreBody() {
		start(1, 0);
		// A separate world without gravity, apart from the scene's bodies.
		PhysicsWorld world = new FixedStepPhysicsWorld(60, new Vector2(0, 0), false);
		Body centre = PhysicsFactory.createBoxBody(world, 400, 300, 8, 8, BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(0, 0, 0));
		// Hung 120 below the centre body at (400, 300).
		PendulumTrap trap = new PendulumTrap(400, 180, ResourcesManager.getInstance().pendulum_region,
				ResourcesManager.getInstance().vbom, world, centre);
		float previousX = trap.getX();
		for (int second = 0; second < 3; second++) {
			for (int i = 0; i < 60; i++) {
				world.onUpdate(1 / 60f);
			}
			// The radius stays at the starting 120 each second.
			assertEquals(120, Math.hypot(trap.getX() - 400, trap.getY() - 300), 1); // about the centre
			assertTrue(trap.getX() < previousX - 5); // from below the centre, clockwise is to the left
			previousX = trap.getX();
		}
		// The sprite turns with the swing, by more than 20 degrees in 3 s.
		assertTrue(trap.getRotation() > 20);
	}

	@Test
	public void everyLevelFileHasKnownTypesThePlayerLastAndLoadsInTheGame() throws Exception {
		launchToMenu();
		Set<String> known = new HashSet<String>(Arrays.asList("platform1", "platform2", "platform3", "platform4",
				"solidbridge1", "solidbridge2", "solidbridge3", "coin", "player", "goal", "samurai2", "samurai2_p",
				"peasant1", "ninja1", "woodbarrier", "woodbarrier2", "tree1", "tree2", "tree3", "pendulum", "pendulum2",
				"pendulum_wo", "pendulum2_wo", "foliageFX"));
		Set<String> used = new HashSet<String>();
		// Every level file, from 1 to the last level the game has.
		for (int level = 1; level <= LevelManager.getEndLevel(); level++) {
			NodeList entities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(activity.getAssets().open("level/" + level + ".lvl")).getElementsByTagName("entity");
			int coins = 0;
			// Keeps the last entity's type, which must be the player.
			String type = null;
			for (int i = 0; i < entities.getLength(); i++) {
				type = ((Element) entities.item(i)).getAttribute("type");
				assertTrue(level + ": " + type, known.contains(type));
				used.add(type);
				coins += type.equals("coin") ? 1 : 0;
			}
			assertEquals("level " + level, "player", type);

			LevelManager.setLevel(level, 0, 0);
			if (level == 1) {
				// Level 1 loads from the menu; each later one replaces the previous game scene.
				SceneManager.getInstance().loadGameScene(engine);
			} else {
				SceneManager.getInstance().nextLevel(engine);
			}
			advance(0.1f);
			scene = (GameScene) engine.getScene();
			// The player is the scene's last child, so it is drawn over the level.
			assertSame(scene.player, scene.getChildByIndex(scene.getChildCount() - 1));
			// pointTotal counts every coin in the file.
			assertEquals("level " + level, coins, GameScene.pointTotal);
		}
		// Equal sets: every listed type appears in at least one file.
		assertEquals(known, used);
	}
}
