/*
 * Shows a paged level-select menu: twelve level buttons per page plus left and right arrows, built
 * as an AndEngine MenuScene attached as this scene's child. createScene reads the current level
 * and the highest unlocked level from LevelManager, then builds the page that holds the current
 * level. The arrow handler tears the child menu down and rebuilds it for a neighbouring page.
 * Level buttons carry IDs 1 to 12, their slot on the page, and currentScreen turns a clicked slot
 * back into a level number, so it must match the page on screen.
 */
package it.welnozo.ninja.run.tsukai2;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class LevelMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	
	/**
	 * Menu attached as child scene; it is replaced on every page change, so disposeChildScene must
	 * run on the old one first.
	 */
	private MenuScene menuChildScene;
	/**
	 * Arrow IDs sit well above 12 so they never collide with the slot IDs 1 to 12 used by the
	 * level buttons.
	 */
	private final int ARROW_L = 1000;
	private final int ARROW_R = 1001;
	/**
	 * Slot IDs matched in onMenuItemClicked; slot i on page p is level (p-1)*12+i.
	 */
	private final int L1 = 1;
	private final int L2 = 2;
	private final int L3 = 3;
	private final int L4 = 4;
	private final int L5 = 5;
	private final int L6 = 6;
	private final int L7 = 7;
	private final int L8 = 8;
	private final int L9 = 9;
	private final int L10 = 10;
	private final int L11 = 11;
	private final int L12 = 12;
	/**
	 * Level reported on entry; it only picks which page is shown first.
	 */
	private int mLevel;
	/**
	 * Highest level the player may open; levels above it are drawn locked and loadLevel ignores
	 * them.
	 */
	private int maxLevel;
	/**
	 * Page on screen, numbered from 1; set each time createMenuChildScene runs.
	 */
	private int currentScreen;
	
	@Override
	public void createScene() {
		LevelManager.setContinueLevel();
		mLevel = LevelManager.getLevel();
		maxLevel = LevelManager.getMaxLevel();
		Log.e("level", String.valueOf(maxLevel));
		createMenuChildScene(mLevel);
	}
	
	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuSceneFromLevelScene(engine);
	}
	
	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LEVEL;
	}
	
	@Override
	public void disposeScene() {
	}

	/**
	 * Backdrop for the menu; GL dithering is enabled just before the sprite draws.
	 */
	private Sprite createBackground() {
        Sprite background = new Sprite(0, 0, resourcesManager.levelMenu_background_region ,vbom){
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
            	super.preDraw(pGLState, pCamera);
            	pGLState.enableDither();
            }
        };
        return background;
    }
	
	/**
	 * Builds one page for level lev and makes it the child scene. The page is (lev-1)/12+1, so lev
	 * 12 gives page 1 and lev 13 gives 12/12+1 = page 2. Slot i shows level (page-1)*12+i. Above
	 * maxLevel it gets the lock image and an empty label; otherwise it gets an image chosen by
	 * star count and the level number as its label.
	 */
	private void createMenuChildScene(int lev) {
	        
		// Collects only the level buttons, in slot order, so the layout loop can place them by
		// index without touching the arrows.
		final List<IMenuItem> levelList = new ArrayList<IMenuItem>();
	    menuChildScene = new MenuScene(camera);
	    menuChildScene.setPosition(400,240);
	    menuChildScene.attachChild(createBackground());
	    // each screen shows 12 levels
	    int screen = (lev-1)/12 + 1;
	    currentScreen = screen;
	    final IMenuItem arrowLeft = new ScaleMenuItemDecorator(new SpriteMenuItem(ARROW_L, resourcesManager.leftArrow_region, vbom),1.2f,1f);
	    final IMenuItem arrowRight = new ScaleMenuItemDecorator(new SpriteMenuItem(ARROW_R, resourcesManager.rightArrow_region, vbom),1.2f,1f);
	    menuChildScene.addMenuItem(arrowLeft);
	    menuChildScene.addMenuItem(arrowRight);
	    
	    // Locked slots still get ID i and can be clicked; loadLevel filters them out.
	    for (int i=1; i <13 ; i++){
	    	int stars;
	    	IMenuItem level_icon;
	    	if (maxLevel < (screen-1)*12+i){
	    		IMenuItem level_text = new ScaleMenuItemDecorator(new TextMenuItem(i, resourcesManager.font, "", vbom),1.4f,1.1f);
	    		level_icon = new ScaleMenuItemDecorator(new SpriteMenuItem(i, resourcesManager.lock_region, vbom),0.6f,0.5f);
	    		level_icon.attachChild(level_text);
	    	}else{
	    		IMenuItem level_text = new ScaleMenuItemDecorator(new TextMenuItem(i, resourcesManager.font, String.valueOf((screen-1)*12+i), vbom),1.4f,1.1f);
	    		stars = LevelManager.getLevelStars((screen-1)*12+i);
	    		switch (stars){
	    			case 0:
	    				level_icon = new ScaleMenuItemDecorator(new SpriteMenuItem(i, resourcesManager.level0_region, vbom),0.6f,0.5f);
	    				break;
	    			case 1:
	    				level_icon = new ScaleMenuItemDecorator(new SpriteMenuItem(i, resourcesManager.level1_region, vbom),0.6f,0.5f);
	    				break;
	    			case 2:
	    				level_icon = new ScaleMenuItemDecorator(new SpriteMenuItem(i, resourcesManager.level2_region, vbom),0.6f,0.5f);
	    				break;
	    			case 3:
	    				level_icon = new ScaleMenuItemDecorator(new SpriteMenuItem(i, resourcesManager.level3_region, vbom),0.6f,0.5f);
	    				break;
	    			// Star counts outside 0 to 3 fall back to the three-star image.
	    			default:
	    				level_icon = new ScaleMenuItemDecorator(new SpriteMenuItem(i, resourcesManager.level3_region, vbom),0.6f,0.5f);
	    				break;
	    		}
	    		level_icon.attachChild(level_text);
	    		// The label is enlarged and moved onto the icon only for unlocked slots; a locked
	    		// slot's label is empty.
	    		level_text.setScale(1.5f);
	    		level_text.setPosition(70,140);
	    	}
	    	menuChildScene.addMenuItem(level_icon);
	    	levelList.add(level_icon);
	    }
	    // Positions are set after buildAnimations so they replace the layout the menu's animator
	    // applies there.
	    menuChildScene.buildAnimations();
	    menuChildScene.setBackgroundEnabled(false);
	    arrowLeft.setPosition(-350.0f, -10.0f);
	    arrowRight.setPosition(350.0f, -10.0f);
	    // lay out the level icons in three rows of four
	    for (int i = 0; i < levelList.size(); i++){
	    	if (i < 4){
	    		// Columns are 150 apart from -230, giving x = -230, -80, 70 and 220. Rows sit at y
	    		// 130, -10 and -150, relative to the menu centred at (400,240).
	    		levelList.get(i).setPosition(i*25*6-230, 130.0f);
	    	}else if(i<8){
	    		levelList.get(i).setPosition((i-4)*25*6-230, -10.0f);
	    	}else{
	    		levelList.get(i).setPosition((i-8)*25*6-230, -150.0f);
	    	}
	    }

	    menuChildScene.setOnMenuItemClickListener(this);
	    
	    setChildScene(menuChildScene);
	    
	}
	
	/**
	 * Removes the page's children, detaches the menu from this scene and frees it, so the old page
	 * is gone before a new page or another scene takes over.
	 */
	private void disposeChildScene(){
        menuChildScene.detachChildren();
        menuChildScene.detachSelf();
        menuChildScene.dispose();
    }
	
	/**
	 * Turns slot l into a level with currentScreen; for example, slot 3 on page 2 is level 15. A
	 * locked level does nothing. Otherwise the menu is disposed, the level is stored through
	 * LevelManager and the game scene is loaded.
	 */
	private void loadLevel(int l){
		int level = (currentScreen-1)*12+l;
		if (level <=maxLevel){
	 		disposeChildScene();
	 		LevelManager.setLevel(level, 0, 0);
	 		LevelManager.setContinueLevel();
	    	SceneManager.getInstance().loadGameSceneFromLevelMenu(engine);
		}
	}
		
	@Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        switch(pMenuItem.getID()) {
            case L1:
            	loadLevel(1);
                return true;
            case L2:
            	loadLevel(2);
                return true;
            case L3:
            	loadLevel(3);
                return true;
            case L4:
            	loadLevel(4);
                return true;
            case L5:
            	loadLevel(5);
                return true;
            case L6:
            	loadLevel(6);
                return true;
            case L7:
            	loadLevel(7);
                return true;
            case L8:
            	loadLevel(8);
                return true;
            case L9:
            	loadLevel(9);
            	return true;
            case L10:
            	loadLevel(10);
            	return true;
            case L11:
            	loadLevel(11);
            	return true;
            case L12:
            	loadLevel(12);
            	return true;
            // Rebuilds on the previous page by passing its first level: from page 3, 12*2-11 = 13,
            // which maps back to page 2. Nothing happens on page 1.
            case ARROW_L:
            	if (currentScreen >1){
	                disposeChildScene();
	                createMenuChildScene(12*(currentScreen-1)-11);
            	}
            	return true;
            case ARROW_R:
            	// The last reachable page is min(maxLevel, endLevel-1)/12+1. For example, maxLevel
            	// 30 and endLevel 100 give 30/12+1 = 3, so the right arrow acts only on pages 1
            	// and 2. The new page is entered at its first level, 12*(p+1)-11.
            	if (currentScreen < ((Math.min(maxLevel, LevelManager.getEndLevel()-1)/12)+1)){
                    disposeChildScene();
	                createMenuChildScene(12*(currentScreen+1)-11);
            	}
            	return true;
            // Other IDs are reported as unhandled by returning false.
            default:
                return false;
        }
    }
	
}
