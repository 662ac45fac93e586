/*
 * Builds the level-complete panel: a 400x400 sprite from the ResourcesManager window texture, with
 * three star tiles and a text line as children. display writes the completed level number and a
 * score/bonus pair, sets each star to tile 0 (earned) or tile 1 (not earned), centres the panel
 * beside the camera, and attaches it to the scene given at construction.
 */
package it.welnozo.ninja.run.tsukai2;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class LevelCompleteWindow extends Sprite
{
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	
	private TiledSprite 	star1;
	private TiledSprite 	star2;
	private TiledSprite 	star3;
	
	private Text mText ;
	
	private Scene            scene;
	
	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------
	
	public LevelCompleteWindow(VertexBufferObjectManager pSpriteVertexBufferObject, Scene pScene)
	{
		super(0, 0, 400, 400, ResourcesManager.getInstance().complete_window_region, pSpriteVertexBufferObject);
		
		attachStars(pSpriteVertexBufferObject);
		setScene(pScene);
	}
	
	
	
	// ---------------------------------------------
	// METHODS
	// ---------------------------------------------
	
	private void attachStars(VertexBufferObjectManager pVertexBufferObjectManager)
	{
		star1 = new TiledSprite(100, 100, ResourcesManager.getInstance().complete_stars_region, pVertexBufferObjectManager);
		star2 = new TiledSprite(200, 100, ResourcesManager.getInstance().complete_stars_region, pVertexBufferObjectManager);
		star3 = new TiledSprite(300, 100, ResourcesManager.getInstance().complete_stars_region, pVertexBufferObjectManager);
		// The buffer holds 30 characters: "  Level 12", a line break and "Auras   " with two
		// three-digit coin counts fit.
		mText =  new Text(100, 180, ResourcesManager.getInstance().font, "01234567891011121314", 30, new TextOptions(HorizontalAlign.LEFT), pVertexBufferObjectManager);
		// Anchor 0,0 places the text by its bottom-left corner at 100,180, so longer text grows to
		// the right and upward instead of around its centre.
		mText.setAnchorCenter(0, 0);
		mText.setText("Test");
		this.attachChild(mText);
		this.attachChild(star1);
		this.attachChild(star2);
		this.attachChild(star3);
	}
	
	private void setScene(Scene pScene)
	{
		this.scene = pScene;
	}
	
	public void display(int numStars, Camera pCamera,int score, int bonus)
	{
		
		// LevelManager's level has already moved on to the next level, so finishing level 3 leaves
		// 4 and 3 is shown. After level 12 the level reads as 1, giving 0, which is replaced by
		// the end level below.
		int completedLevel = LevelManager.getLevel() -1;
		
		// the completed level was the last one when the level wrapped to 1
		if(LevelManager.getLevel() -1 == 0) {
			completedLevel = LevelManager.getEndLevel();
		}
		
		this.mText.setText("  Level "+String.valueOf(completedLevel)+"\n"+"Auras   "+String.valueOf(score)+"/"+String.valueOf(bonus));
		
		// Stars fill from the left: n stars put tile 0 on the first n and tile 1 on the rest.
		// Values outside 0 to 3 match no case and leave the tiles as they were.
		switch (numStars)
		{
			case 0:
				star1.setCurrentTileIndex(1);
				star2.setCurrentTileIndex(1);
				star3.setCurrentTileIndex(1);
				break;
				
			case 1:
				star1.setCurrentTileIndex(0);
				star2.setCurrentTileIndex(1);
				star3.setCurrentTileIndex(1);
				break;
				
			case 2:
				star1.setCurrentTileIndex(0);
				star2.setCurrentTileIndex(0);
				star3.setCurrentTileIndex(1);
				break;
				
			case 3:
				star1.setCurrentTileIndex(0);
				star2.setCurrentTileIndex(0);
				star3.setCurrentTileIndex(0);
				break;
		}
		
		// The panel is anchored at its centre, so its centre sits 150 units right of the camera
		// centre at the camera's height.
		this.setPosition(pCamera.getCenterX() + 150, pCamera.getCenterY());
		// Detaching first lets display be called again without the panel ending up with two
		// parents when it is attached below.
		this.detachSelf();
		
		scene.attachChild(this);
	}
	
}
