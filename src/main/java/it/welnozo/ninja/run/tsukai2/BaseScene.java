/*
 * Abstract base for the game's scenes. The constructor copies the engine, activity, vertex buffer
 * manager and camera from the ResourcesManager singleton and then calls createScene, so subclasses
 * build their content from these shared fields.
 */
package it.welnozo.ninja.run.tsukai2;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {

	// variables
	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected SmoothCamera camera;

	// constructors
	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// createScene runs inside this constructor, before the subclass's own field initializers
		// and constructor body. It can use the fields above, but not fields the subclass sets
		// itself.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
