/*
 * Holds one shared ResourcesManager that loads and frees the textures, font, music and sound
 * effects for each stage of the game: splash, main menu, level and options menus, and gameplay.
 * prepareManager has to be called first, because every loader reaches the texture, font, music and
 * sound managers and the assets through the stored activity. Each graphics loader points the
 * static asset base path of the region factory at its folder, creates an atlas, cuts regions from
 * image assets into public fields, then builds and loads the atlas; callers read those public
 * fields directly. Unload methods release the GPU textures, and the game unloader also clears its
 * region fields, so the gameplay set must be loaded again before it is reused.
 */
package it.welnozo.ninja.run.tsukai2;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * All state is public, mutable and unsynchronized, so the load and unload methods share the same
 * fields with no locking between them.
 */
public class ResourcesManager
{
	public float Scale = 1.1f;
	
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    
    private static final ResourcesManager INSTANCE = new ResourcesManager();
    
    /**
     * Set only by prepareManager and null until then, so any load method called earlier throws a
     * NullPointerException when it reaches activity.
     */
    public Engine engine;
    public GameActivity activity;
    public SmoothCamera camera;
    public VertexBufferObjectManager vbom;
    
    /**
     * Created by loadMenuFonts and null until the menu resources have been loaded.
     */
    public Font font;
    
    //---------------------------------------------
    // TEXTURES & TEXTURE REGIONS
    //---------------------------------------------
    
    public ITextureRegion splash_region;
    /**
     * A plain atlas rather than a buildable one, because the splash image is placed at a fixed
     * offset instead of being packed.
     */
    private BitmapTextureAtlas splashTextureAtlas;

    public ITextureRegion menu_background_region;
    public ITextureRegion levelMenu_background_region;
    public ITextureRegion optionsMenu_background_region;
    public ITextureRegion tut_background_region;
    public ITextureRegion finale_region;
    public ITextureRegion play_region;
    public ITextureRegion continue_region;

    public ITextureRegion musicOn_region;
    public ITextureRegion musicOff_region;
    public ITextureRegion tutorial_region;
    public ITextureRegion achs_region;
    public ITextureRegion records_region;
    public ITextureRegion signIn_region;
    public ITextureRegion privacy_region;
    public ITextureRegion complete_window_region;

    public ITiledTextureRegion ninja_region;
    /**
     * The menu, options and level-menu atlases are replaced by a new atlas each time their loader
     * runs; the load/unload pairs further down only upload or release the atlas created most
     * recently.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas optionsMenuTextureAtlas;
    
    
    public ITextureRegion slider_region;
    public ITextureRegion leftArrow_region;
    public ITextureRegion rightArrow_region;
    
    public ITextureRegion level0_region;
    public ITextureRegion level1_region;
    public ITextureRegion level2_region;
    public ITextureRegion level3_region;
    public ITextureRegion lock_region;
    
    public ITextureRegion selectLevel_region;
    public ITextureRegion optionsText_region;
    public ITextureRegion soundText_region;
    public ITextureRegion musicText_region;
    private BuildableBitmapTextureAtlas levelMenuTextureAtlas;

    public ITextureRegion platform1_region;
    public ITextureRegion platform2_region;
    public ITextureRegion platform3_region;
    public ITextureRegion platform4_region; 
    public ITextureRegion solidBridge_region;
    public ITextureRegion solidBridge2_region;
    public ITextureRegion solidBridge3_region;    
    
    public ITextureRegion fireParticle_region;
    public ITextureRegion AuraParticle_region;
    public ITextureRegion water2Particle_region;
    public ITextureRegion coin_region;
    public ITiledTextureRegion explosion1_region;
    public ITextureRegion ghost_region;
    public ITextureRegion ghost2_region;
    public ITextureRegion ghost3_region;
    public ITextureRegion ghost4_region;
    
    public ITextureRegion jump_region;
    public ITextureRegion attack_region;
    public ITextureRegion attack2_region;
    public ITextureRegion stand_region;
    
    public ITiledTextureRegion complete_stars_region;
    public ITextureRegion goal_region;
    public ITextureRegion idol_region;

    public ITiledTextureRegion player_region;
    /**
     * Holds the two parallax layers created in loadGameGraphics and is released with the other
     * game atlases.
     */
    public BuildableBitmapTextureAtlas backgroundTextureAtlas;
    public ITextureRegion ParallaxLayerBackTextureRegion;      
    public ITextureRegion ParallaxLayerFrontTextureRegion;
    public ITextureRegion ParallaxLayerMidTextureRegion;
    public ITiledTextureRegion samurai_region;
    public ITiledTextureRegion peasant_region;
    public ITextureRegion tree1_region;
    public ITextureRegion tree2_region;
    public ITextureRegion tree3_region;
    
    public ITextureRegion pendulum_region;
    public ITextureRegion pendulum2_region;
    public ITextureRegion pendulumTower_region;
    
    
    public ITextureRegion wood_barrier_region;
    public ITextureRegion wood_barrier2_region;
    public ITiledTextureRegion shuriken_region;
    public ITextureRegion stop_region;
    public ITextureRegion placeHolder_region;

    /**
     * Both game atlases are created together in loadGameGraphics and unloaded together in
     * unloadGameTextures; gameTextureAtlas2 holds only the explosion strip.
     */
    public BuildableBitmapTextureAtlas gameTextureAtlas;
    public BuildableBitmapTextureAtlas gameTextureAtlas2;
    
    
    //---------------------------------------------
    // AUDIO
    //---------------------------------------------
    
    public Music music_loop;
    
    /**
     * Created in loadGameAudio; no method in this class releases them.
     */
    public Sound jumpSound;
    public Sound hit1Sound;
    public Sound hit2Sound;
    public Sound hit3Sound;
    public Sound bonusSound;
    public Sound swishSfx;
    public Sound metswishSfx;
    public Sound breakglassSfx;
    public Sound rotokickSfx;
    public Sound levelSound;
    public Sound screamSound;
    //---------------------------------------------
    // SPLASH SCREEN FUNCTIONS
    //---------------------------------------------
    
    public void loadSplashScreen()
    {
    	// The base path is static on the factory, so every loader resets it before creating
    	// regions; otherwise a call made earlier by another loader would decide which folder these
    	// asset names resolve against.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	// The splash image is placed at offset 0,0 in a 1024x1024 bilinear atlas, so it must fit
    	// within that size.
    	splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
    	splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
    	// Load uploads the atlas through the activity's texture manager; unloadSplashScreen
    	// releases it and drops the region.
    	splashTextureAtlas.load();
    }
    
    public void unloadSplashScreen()
    {
    	splashTextureAtlas.unload();
    	// Clearing the field means nothing in this class keeps pointing at the released splash
    	// texture.
    	splash_region = null;
    }
    
    //---------------------------------------------
    // GAME RESOURCES FUNCTIONS
    //---------------------------------------------
    
    public void loadMenuResources()
    {
        // Graphics, then music, then the font; each loader sets its own base path, so none depends
        // on the one before it.
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }
    
 
    
    public void loadGameResources()
    {
        // Only loadGameGraphics declares IOException; catching it here lets the fonts and audio
        // still load if it is thrown.
        try {
			loadGameGraphics();
		} catch (IOException e) {
			e.printStackTrace();
		}
        loadGameFonts();
        loadGameAudio();
    }
    
    public void loadLevelMenuResources()
    {
    	// The font and audio loaders called after this have empty bodies, so this method currently
    	// does only the graphics work, including the options atlas.
    	loadLevelMenuGraphics();
    	loadLevelMenuFonts();
    	loadLevelMenuAudio();
    	
    }

    
    /**
     * Only the texture is released; optionsMenu_background_region keeps its reference, so
     * loadOptionsMenuTextures can upload the same atlas again. Throws a NullPointerException if
     * the level-menu graphics were never loaded.
     */
    public void unloadOptionsMenuTextures() {
    	optionsMenuTextureAtlas.unload();
    }
    
    public void loadOptionsMenuTextures() {
    	optionsMenuTextureAtlas.load();
    }
    

    
    private void loadLevelMenuFonts() {
		
	}



	private void loadLevelMenuAudio() {
		
	}



	private void loadLevelMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // Holds all fifteen level-menu images; the regions are only queued at this point and get
        // their positions when build packs them.
        levelMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
        // On a buildable atlas, createFromAsset records the source image; the region's coordinates
        // are fixed only once build runs.
        levelMenu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "menu_faded_background.png");
        tut_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "tut_screen.png");
        finale_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "demo.png");

        slider_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "slider.png");
        rightArrow_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "right.png");
        leftArrow_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "left.png");
        level0_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "level0.png");

        level1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "level1.png");

        level2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "level2.png");

        level3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "level3.png");

        lock_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "lock.png");

        selectLevel_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "select_level_text.png");

        optionsText_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "options_text.png");

        soundText_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "sound_text.png");

        musicText_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelMenuTextureAtlas, activity, "music_text.png");
    	

        
        try 
        { 
            // BlackPawn packs the queued images with no border, one pixel of spacing between
            // sources and no padding. If they don't fit, TextureAtlasBuilderException is thrown
            // and load is skipped, so the atlas stays unloaded while the regions remain assigned.
            this.levelMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0)); 
            this.levelMenuTextureAtlas.load(); 
        } 
        catch (TextureAtlasBuilderException e) 
        { 
            Debug.e(e); 
        }
        // Runs even when the build above fails, because the catch only logs.
        loadOptionsMenuGraphics();
	}

	/**
	 * The options background has an atlas of its own, made with the level menu's and afterwards
	 * loaded and unloaded by loadOptionsMenuTextures and unloadOptionsMenuTextures.
	 */
	private void loadOptionsMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// A separate 1024x1024 atlas lets the options background be unloaded on its own without
		// touching the level-menu atlas.
		optionsMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		optionsMenu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(optionsMenuTextureAtlas, activity, "options_background.png");
		try
		{
			this.optionsMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.optionsMenuTextureAtlas.load();
		}
		catch (TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}



	private void loadMenuGraphics()
    {
		// The same folder as the level menu, set again here because loadSplashScreen or
		// loadGameGraphics may have changed the shared base path.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // Ten menu images are packed into this 1024x1024 atlas.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
        
        // play_region is cut from new.png and continue_region from play.png; keep this pairing
        // when renaming either assets or fields.
        play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "new.png");

        continue_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play.png");

        musicOn_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "musicOn.png");

        musicOff_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "musicOff.png");

        tutorial_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "tutorial.png");

        achs_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "achs.png");

        records_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "records.png");

        signIn_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "signIn.png");

        privacy_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "privacy.png");

        
        try 
        { 
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0)); 
            this.menuTextureAtlas.load(); 
        } 
        catch (TextureAtlasBuilderException e) 
        { 
            Debug.e(e); 
            // Besides the engine debug log, this writes an Android error log under the tag menu
            // when the menu images cannot be packed.
            Log.e("menu","Menutexture catch!!");
        }
    }
    
    /**
     * Unload and load only toggle the GPU copy of the atlas built in loadLevelMenuGraphics, and
     * its regions stay valid in between; both need loadLevelMenuGraphics to have run first.
     */
    public void unloadLevelMenuTextures()
    {
    	levelMenuTextureAtlas.unload();
    }
    
    public void loadLevelMenuTextures()
    {
    	levelMenuTextureAtlas.load();
    }

 
    
    private void loadMenuAudio()
    {
    	
    	try {
			// The music path is given in full from the asset root; on IOException, music_loop
			// keeps its previous value, which is null on a first call.
			music_loop = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "mfx/music_loop.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
 
    }
    
    private void loadGameGraphics() throws IOException
    {
        // This folder applies to all three game atlases created below.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
        // A 2048x2048 atlas packs the platforms, props, particle images, control icons and every
        // character sprite sheet.
        gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
        platform1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "platform1.png");
        platform2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "platform2.png");
        platform3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "platform3.png");
        platform4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "platform4.png");

        solidBridge_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "solid_bridge.png");

        solidBridge2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "solid_bridge2.png");

        solidBridge3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "solid_bridge3.png");

        
        fireParticle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "f4.png");

        AuraParticle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "f3.png");

        water2Particle_region =BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "water2.png");

        coin_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "coin.png");
        ghost_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "ghost.png");
        ghost2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "ghost2.png");
        ghost3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "ghost3.png");
        ghost4_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "ghost4.png");

        attack_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "x.png");
        attack2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "y.png");

        jump_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "a.png");

        stand_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "b.png");

        // Tiled regions split an image into columns by rows: player.png gives 10x5 = 50 frames,
        // samurai.png 40, peasant.png 24, ninja.png 24 and shuriken.png 2. Any frame index used
        // with these regions must stay below those counts.
        player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "player.png", 10, 5);
        samurai_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "samurai.png", 10, 4);
        peasant_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "peasant.png", 12, 2);
    	ninja_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "ninja.png", 8, 3);
        shuriken_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "shuriken.png", 2, 1);
        

        wood_barrier_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "woodbarrier1.png");
        wood_barrier2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "woodbarrier2.png");
        stop_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "stop.png");
        placeHolder_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "placeholder.png");

        pendulum_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pendulum.png");
        pendulum2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pendulum2.png");
        pendulumTower_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "pendulum_tower.png");

        tree1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "tree1.png");

        tree2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "tree2.png");

        tree3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "tree3.png");

 
        complete_window_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "levelCompleteWindow.png");

        goal_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "goal.png");

        idol_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "idol.png");

        // Two frames side by side, 2 columns by 1 row.
        complete_stars_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "star.png", 2, 1);


        // The backgrounds get their own 1024x1024 atlas, so they are packed apart from the main
        // game atlas.
        backgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024, 1024, TextureOptions.BILINEAR);
        ParallaxLayerBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTextureAtlas, activity, "background0.png");
        ParallaxLayerMidTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTextureAtlas, activity, "background1.png"); 
        
        // explosion1.png is split 8x3 into 24 frames on an atlas of its own.
        gameTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(),1024, 1024, TextureOptions.BILINEAR);
        explosion1_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "explosion1.png", 8, 3);

        try 
        { 
            // All three atlases are built in one try block: if gameTextureAtlas fails to pack, the
            // background and explosion atlases are neither built nor loaded either.
            this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0)); 
            this.gameTextureAtlas.load(); 
            
            this.backgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0)); 
            this.backgroundTextureAtlas.load();   
            
            this.gameTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0)); 
            this.gameTextureAtlas2.load();  

        } 
        catch (TextureAtlasBuilderException e) 
        { 
            Debug.e(e); 
        }
    }
    
    private void loadGameFonts()
    {
    }
    
    private void loadGameAudio()
    {
    	try {
			// All the sounds sit in one try block, so an IOException on one asset leaves that
			// sound and every sound after it in this list unassigned for this call.
			jumpSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/jump.ogg");
			screamSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/scream.ogg");
			levelSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/boxopen.ogg");
			bonusSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/bonuscube.ogg");
			hit1Sound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/hit1.ogg");
			hit2Sound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/hit2.ogg");
			hit3Sound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/hit3.ogg");
			rotokickSfx = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/rotokick.ogg");
			breakglassSfx = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/breakglass.ogg");
			swishSfx = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/swish.ogg");
			metswishSfx = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "sfx/metswish.ogg");
			
			
		} catch (IOException e) {
			e.printStackTrace();
		} 
    }
    
    public void unloadGameTextures()
    {
    	// Releases only the three game atlases; the menu and level-menu atlases stay as they were.
    	gameTextureAtlas.unload();
    	gameTextureAtlas2.unload();
    	backgroundTextureAtlas.unload();

    	
    	// The regions are cleared so that none of these fields refers to the released atlases;
    	// loadGameResources, which creates fresh atlases, must run again before gameplay uses
    	// them.
    	platform1_region = null;
    	platform2_region = null;
    	platform3_region = null;
    	platform4_region = null; 
    	solidBridge_region = null;
    	solidBridge2_region = null;
    	solidBridge3_region = null;
    	coin_region = null;
    	
    	player_region = null;
    	samurai_region = null;
    	peasant_region = null;
    	ninja_region = null;
    	shuriken_region = null;
    	
        wood_barrier_region = null;
        pendulum_region = null;
        
        wood_barrier2_region = null;
        pendulum2_region = null;
        pendulumTower_region = null;
        
        stop_region = null;
        placeHolder_region = null;
        
        tree1_region = null;
        tree2_region = null;
        tree3_region = null;
    
    	
    	explosion1_region = null;
    	
    	ghost_region = null;
    	ghost2_region = null;
    	ghost3_region = null;
    	ghost4_region = null;
    	
    	fireParticle_region = null;
    	water2Particle_region = null;
    	AuraParticle_region = null;
    	 
    	jump_region = null;
    	attack_region = null;
    	attack2_region = null;
    	stand_region = null;
    	
        complete_window_region = null;
        complete_stars_region = null;
    	goal_region = null;
    	idol_region = null;
    }
    
    
    private void loadMenuFonts()
    {
        // FontFactory keeps its own base path, separate from the one used by the texture region
        // factory.
        FontFactory.setAssetBasePath("font/");
        // The glyph texture is 256x256 with premultiplied-alpha bilinear filtering; at size 70,
        // only a limited set of glyphs fits in it at once.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 70 and antialiased, with a black fill and a 2-pixel black stroke; both colors are
        // Android ARGB ints.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "yozakura.otf", 70, true, Color.BLACK, 2, Color.BLACK);
        // The font is loaded here and is never unloaded by any method in this class.
        font.load();
    }
    
    /**
     * This pair releases and re-uploads the atlas from loadMenuGraphics; loadMenuResources must
     * have run first, or menuTextureAtlas is null.
     */
    public void unloadMenuTextures()
    {
    	menuTextureAtlas.unload();
    }
    
    public void loadMenuTextures()
    {
    	menuTextureAtlas.load();
    }
    
    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------
    
    public static void prepareManager(Engine engine, GameActivity activity, SmoothCamera camera, VertexBufferObjectManager vbom)
    {
        // Each line calls getInstance, so the values land on the shared INSTANCE, and calling
        // again replaces all four references.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    public Context getGamecontext() {
    	// Returns the activity's base context rather than the activity itself, and needs
    	// prepareManager to have run first.
    	return activity.getBaseContext();

    }
    
    //---------------------------------------------
    // GETTERS
    //---------------------------------------------
    
    public static ResourcesManager getInstance()
    {
        // INSTANCE is created when the class is initialized, so this never returns null, though
        // its fields may still be unset.
        return INSTANCE;
    }
}
