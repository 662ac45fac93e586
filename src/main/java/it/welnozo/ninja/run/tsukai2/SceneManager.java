package it.welnozo.ninja.run.tsukai2;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Eager singleton that builds the scenes and switches between them. Each switch loads what the
 * next scene reads before building it, because BaseScene builds in its constructor, disposes the
 * scene it leaves and sets the engine's scene. The main menu is built once and shown again.
 */
public class SceneManager {

	/**
	 * Created when the class loads; the scenes are only filled in by the calls below.
	 */
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene levelScene;
	private BaseScene optionsScene;
	private BaseScene tutorialScene;
	private BaseScene creditsScene;
	private BaseScene gameScene;
	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_LEVEL, SCENE_OPTIONS, SCENE_TUTORIAL, SCENE_CREDITS
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	// GameScene's type is null, and so is the type before the splash exists.
	public SceneType getCurrentSceneType() {
		return currentScene == null ? null : currentScene.getSceneType();
	}

	public void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// Set directly, because the engine gets this scene through the callback, not through
		// setScene.
		currentScene = splashScene;
		// the activity hands this first scene to the engine
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainMenuScene();
		setScene(menuScene);
		// the splash is not needed once the menu is up
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	// menu -> level select
	public void LoadLevelScene(final Engine mEngine) {
		// LevelMenuScene's constructor reads the atlas, so it is loaded first.
		loadLevelMenuTextures();
		levelScene = new LevelMenuScene();
		setScene(levelScene);
	}

	// menu -> game, at the level LevelManager holds
	public void loadGameScene(final Engine mEngine) {
		ResourcesManager.getInstance().loadGameResources();
		// GameScene builds in its constructor, so its resources are loaded first.
		gameScene = new GameScene();
		setScene(gameScene);
	}

	public void loadGameSceneFromLevelMenu(final Engine mEngine) {
		// The level select is disposed and its atlas unloaded before the game resources load.
		levelScene.disposeScene();
		unloadLevelMenuTextures();
		loadGameScene(mEngine);
	}

	// The options scene reads the level menu atlas (texts, slider) and its own background atlas.
	public void loadOptionsScene(final Engine mEngine) {
		loadLevelMenuTextures();
		ResourcesManager.getInstance().loadOptionsMenuTextures();
		optionsScene = new OptionsScene();
		setScene(optionsScene);
	}

	public void loadTutorialScene(final Engine mEngine) {
		loadLevelMenuTextures();
		tutorialScene = new TutorialScene();
		setScene(tutorialScene);
	}

	// game -> credits, after the last level
	public void loadCreditsScene(final Engine mEngine) {
		leaveGameScene();
		loadLevelMenuTextures();
		creditsScene = new CreditsScene();
		setScene(creditsScene);
	}

	// game -> menu (Back during a level)
	public void loadMenuScene(final Engine mEngine) {
		leaveGameScene();
		// The menu built in createMenuScene is shown again, not rebuilt.
		setScene(menuScene);
	}

	// Level select, options, tutorial and credits all read the level menu atlas, so all of them
	// return to the menu this way.
	public void loadMenuSceneFromLevelScene(final Engine mEngine) {
		// currentScene is the scene being left, whichever of the four it is.
		currentScene.disposeScene();
		unloadLevelMenuTextures();
		setScene(menuScene);
	}

	/**
	 * Credits read the level menu atlas too, so they leave the same way.
	 */
	public void loadMenuSceneFromCredits(final Engine mEngine) {
		loadMenuSceneFromLevelScene(mEngine);
	}

	// After a death: "Game Over!" stays 2 s, then the same level is built again, unless the
	// game scene that died was left meanwhile (Back).
	public void repeatLevel(final Engine mEngine) {
		final BaseScene deadScene = gameScene;
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Unregistered at once, so the 2 s timer fires only once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				// If Back left the level meanwhile, currentScene is another scene and no level is
				// built.
				if (currentScene == deadScene) {
					nextLevel(mEngine);
				}
			}
		}));
	}

	// LevelManager already holds the level to play. The old scene is disposed first, since its
	// disposeScene clears the camera's HUD that the new scene sets.
	public void nextLevel(final Engine mEngine) {
		gameScene.disposeScene();
		gameScene = new GameScene();
		setScene(gameScene);
	}

	private void leaveGameScene() {
		gameScene.disposeScene();
		gameScene = null;
		// The scene is disposed before the textures it draws are unloaded.
		ResourcesManager.getInstance().unloadGameTextures();
	}

	// The level menu atlas is built once and afterwards only loaded again.
	private void loadLevelMenuTextures() {
		final ResourcesManager resourcesManager = ResourcesManager.getInstance();
		// A null region means loadLevelMenuResources has never run.
		if (resourcesManager.levelMenu_background_region == null) {
			resourcesManager.loadLevelMenuResources();
		} else {
			resourcesManager.loadLevelMenuTextures();
		}
	}

	// The options atlas is built with the level menu's, and unloaded with it.
	private void unloadLevelMenuTextures() {
		ResourcesManager.getInstance().unloadLevelMenuTextures();
		ResourcesManager.getInstance().unloadOptionsMenuTextures();
	}
}
