/*
 * Shows the main menu: a background and sprite buttons in an AndEngine MenuScene child, with
 * clicks routed by item ID to SceneManager scene changes, Google Play Games screens or a privacy
 * dialog. createScene starts the looping menu music and applies the stored music and sound volumes
 * from LevelManager. It then builds the menu and calls AppRater.app_launched on the Android UI
 * thread. The leaderboard and achievements buttons exist only if GameActivity.GCONNECTED is true
 * when the menu is built, so a later sign-in shows them only after a rebuild.
 */
package it.welnozo.ninja.run.tsukai2;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.gms.games.Games;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	
	private MenuScene menuChildScene;
	/**
	 * Item IDs matched in onMenuItemClicked; each must be unique within this menu.
	 */
	private final int MENU_PLAY = 100;
	private final int MENU_CONTINUE = 200;
	private final int MENU_OPTIONS = 300;
	private final int MENU_TUTORIAL = 400;
	private final int ACH = 500;
	private final int RECORDS = 600;
	private final int SIGNIN = 700;
	private final int PRIVACY = 800;
	
	@Override
	public void createScene() {
		Music mLoop = ResourcesManager.getInstance().music_loop;
		mLoop.play();
		mLoop.setLooping(true);
		// Music and sound master volumes come from the values stored in LevelManager, reapplied
		// each time this scene is created.
		resourcesManager.engine.getMusicManager().setMasterVolume(LevelManager.getMusic());
		resourcesManager.engine.getSoundManager().setMasterVolume(LevelManager.getSound());
		createMenuChildScene();
		// Posted to the UI thread, where Android dialogs and views must be handled.
		ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
   	       	@Override
   	        public void run() {
   	       		AppRater.app_launched(ResourcesManager.getInstance().activity);
   	        }
   	    });
	}
	
	@Override
	public void onBackKeyPressed() {
		// Asks for confirmation before leaving; Yes calls the activity's onStop directly, and No
		// just closes the dialog.
		AlertDialog.Builder adb=new AlertDialog.Builder(resourcesManager.activity);
        adb.setTitle("Exit");
        adb.setMessage("Are you sure you want to exit?");
        adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	resourcesManager.activity.onStop();
            }
        });
        adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.setIcon(android.R.drawable.ic_dialog_alert);
        adb.show();
	}
	
	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}
	
	@Override
	public void disposeScene() {
	}

	private Sprite createBackground() {
        // Menu backdrop; GL dithering is enabled just before the sprite draws.
        Sprite background = new Sprite(0, 0, resourcesManager.menu_background_region ,vbom){
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
            	super.preDraw(pGLState, pCamera);
            	pGLState.enableDither();
            }
        };
        return background;
    }
	
	/**
	 * Adds items in a fixed order, then positions them after buildAnimations so the manual
	 * coordinates replace the animator's layout. Coordinates are relative to the menu centred at
	 * (400,240): play at (0,-170), continue at (-170,-170), and a column at x 350 with records at
	 * y -20, achievements -70, options -140 and tutorial -190.
	 */
	private void createMenuChildScene() {
	        
	        menuChildScene = new MenuScene(camera);
	        menuChildScene.setPosition(400,240);
		    menuChildScene.attachChild(createBackground());
	        // Each button is drawn at scale 1.2 while selected and 1 otherwise.
	        final IMenuItem newMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom),1.2f,1f);
	        final IMenuItem continueMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_CONTINUE, resourcesManager.continue_region, vbom),1.2f,1f);
	        // The options item shows the musicOn graphic.
	        final IMenuItem optionsMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_OPTIONS, resourcesManager.musicOn_region, vbom),1.2f,1f);
	        final IMenuItem tutorialMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_TUTORIAL, resourcesManager.tutorial_region, vbom),1.2f,1f);
	        final IMenuItem recordsMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(RECORDS, resourcesManager.records_region, vbom),1.2f,1f);
	        final IMenuItem achMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(ACH, resourcesManager.achs_region, vbom),1.2f,1f);
	        // the sign-in item is created but not added to the menu
	        final IMenuItem signInMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(SIGNIN, resourcesManager.signIn_region, vbom),1.2f,1f);
	        final IMenuItem privacyMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(PRIVACY, resourcesManager.privacy_region, vbom),1.2f,1f);
	        
	        menuChildScene.addMenuItem(newMenuItem);
	        menuChildScene.addMenuItem(continueMenuItem);
	        menuChildScene.addMenuItem(optionsMenuItem);
	        menuChildScene.addMenuItem(tutorialMenuItem);
	        // a hidden item would still take touches, so the games items are added only when shown
	        if (GameActivity.GCONNECTED) {
	        	menuChildScene.addMenuItem(recordsMenuItem);
	        	menuChildScene.addMenuItem(achMenuItem);
	        }
	        menuChildScene.addMenuItem(privacyMenuItem);
	
	        menuChildScene.buildAnimations();
	        menuChildScene.setBackgroundEnabled(false);

	        newMenuItem.setPosition(0.0f , -170.0f );
	        continueMenuItem.setPosition(-170.0f, -170.0f);
	        optionsMenuItem.setPosition(350.0f, -70.0f -70.0f);
	        tutorialMenuItem.setPosition(350.0f, -120.0f -70.0f);
	        achMenuItem.setPosition(350.0f, -70.0f);
	        recordsMenuItem.setPosition(350.0f, -20.0f);
	        privacyMenuItem.setPosition(300.0f, -190.0f );
	        // leaderboard and achievements are only shown when signed in to the games service
	        recordsMenuItem.setVisible(false);
	        achMenuItem.setVisible(false);
	        if (GameActivity.GCONNECTED){
	        	recordsMenuItem.setVisible(true);
	        	achMenuItem.setVisible(true);        	
	        }
	        menuChildScene.setOnMenuItemClickListener(this);
	        
	        setChildScene(menuChildScene);
		}
	
	private void disposeChildScene(){
        menuChildScene.detachChildren();
        menuChildScene.detachSelf();
        menuChildScene.dispose();
    }

	@Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        // Every listed case consumes the click by returning true.
        switch(pMenuItem.getID()) {
            case MENU_PLAY:
                SceneManager.getInstance().LoadLevelScene(engine);
                return true;
            case MENU_CONTINUE:
            	// Runs before loadGameScene, so any level it sets is in place when the game scene
            	// loads.
            	LevelManager.setContinueLevel();
            	SceneManager.getInstance().loadGameScene(engine);
                return true;
            case MENU_OPTIONS:
                SceneManager.getInstance().loadOptionsScene(engine);
                return true;
            case MENU_TUTORIAL:
                SceneManager.getInstance().loadTutorialScene(engine);
                return true;
            case ACH:
	        	// Opens the Play Games achievements screen through the activity's API client; 9999
	        	// is the request code returned with any result.
	        	ResourcesManager.getInstance().activity.startActivityForResult(
	        			Games.Achievements.getAchievementsIntent(
	        					ResourcesManager.getInstance().activity.getApiGoogleClient()),9999);
            	return true;
            case RECORDS:
	        	// Same request code 9999, for the leaderboard whose fixed ID is passed as the
	        	// second argument.
	        	ResourcesManager.getInstance().activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
	        			ResourcesManager.getInstance().activity.getApiGoogleClient(),"CgkI7KLe150GEAIQCQ"), 9999);
            	return true;
            case PRIVACY:
            	// privacyDialog shows Android UI, so it is posted to the UI thread.
            	ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
        	        @Override
        	        public void run() {

        	        	ResourcesManager.getInstance().activity.privacyDialog();

        	        }   
        	    });
            	return true;
            // IDs not listed above are reported as unhandled.
            default:
                return false;
        }
    }
}
