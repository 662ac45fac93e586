/*
 * Hosts the AndEngine game. AndEngine calls the create methods in order: engine options with a
 * landscape 800x480 smooth camera, an engine capped at 60 updates per second, the ResourcesManager
 * setup, then a splash scene that a timer replaces with the menu after three seconds. The activity
 * also owns an interstitial ad, which callers prepare first and show later, and the privacy
 * dialog, which is remembered in preferences. Google sign-in callbacks keep the static GCONNECTED
 * flag current and rebuild the menu scene when the sign-in state changes. Back-key presses are
 * passed to whichever scene is current.
 */
package it.welnozo.ninja.run.tsukai2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.GoogleBaseGameActivity;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;

public class GameActivity extends GoogleBaseGameActivity implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {
	/**
	 * These sizes are both the camera size and the ratio for RatioResolutionPolicy, so the view
	 * keeps a 5:3 shape (800/480) on any screen.
	 */
	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;
	/**
	 * onConnected and onSignInSucceeded set this true; suspension, failures and sign-out set it
	 * false. Because it is static, it can be read without a reference to the activity.
	 */
	public static boolean GCONNECTED = false;

	private SmoothCamera camera;
	private ResourcesManager resourcesManager;
	private InterstitialAd interstitial;
	private AdRequest adRequest;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The dialog appears only while the stored flag is still true, and it is requested before
		// the engine is set up.
		showPrivacyInfo();
		
		// The two 50s are the camera's maximum velocity in x and y, and 0.05 is its maximum zoom
		// change per second. A chased entity is therefore followed at up to 50 units per second.
		camera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 50, 50, 0.05f);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
	
		//adMob Interstitial	
		// Create the interstitial and set the adUnitId.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-000000000000000000000000");
		
		// Create ad request.
		adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("D936DFF58D95E7DA95BF19DFBD5408E1")
			.build();
		
		//GA
		AnalyticsApplication application = (AnalyticsApplication) getApplication();
		application.getTracker(AnalyticsApplication.TrackerName.APP_TRACKER);
		
		return engineOptions;
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// LimitedFPSEngine caps engine updates at 60 per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		// This must come before any BaseScene is built, because BaseScene's constructor reads
		// engine, activity, camera and vbom from this singleton. onCreateScene runs only after the
		// callback below.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		resourcesManager = ResourcesManager.getInstance();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// The timer fires once after 3 seconds. Unregistering removes the spent handler from the
		// engine before the menu replaces the splash scene.
		mEngine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback(){
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler){
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK){
			// Each scene decides what Back does; for example, the credits scene returns to the
			// menu.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		return false;
	}

	// shows the privacy info until the user confirms it with OK
	public void showPrivacyInfo(){
		// The file "privacyInfo" is opened in private mode, and the "showInfo" key defaults to
		// true. The dialog therefore shows on every launch until OK is tapped. "More info" opens
		// the policy page without clearing the flag, so the dialog returns on the next launch.
		SharedPreferences prefs = getSharedPreferences("privacyInfo", 0);
		if (prefs.getBoolean("showInfo", true)) {
			final SharedPreferences.Editor editor = prefs.edit();
			AlertDialog.Builder alertDialog = new AlertDialog.Builder( GameActivity.this );
			alertDialog.setTitle("Privacy Information");
			alertDialog.setMessage("This game use cookies or similar similar technologies for advertising and statistics.");
			alertDialog.setIcon(R.drawable.ic_launcher);

			alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			             // commit writes the flag synchronously, so it holds even if the process
			             // ends right after.
			             editor.putBoolean("showInfo", false);
			             editor.commit();
			            }
			        });

			alertDialog.setNegativeButton("More info", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        	startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://privacy.example/privacy_policy.html")));
			        	dialog.dismiss();
			        }
			    });
			alertDialog.show();
		}
	}
	/**
	 * Shows the same privacy text on demand, but never touches the stored flag; OK only closes it.
	 */
	public  void privacyDialog(){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder( GameActivity.this );
		alertDialog.setTitle("Privacy Information");
		alertDialog.setMessage("This game use cookies or similar similar technologies for advertising and statistics.");
		alertDialog.setIcon(R.drawable.ic_launcher);

		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		             dialog.dismiss();
		            }
		        });

		alertDialog.setNegativeButton("More info", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        	startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://privacy.example/privacy_policy.html")));
		        	
		        	dialog.dismiss();
		        }
		    });
		alertDialog.show();
	}
	
	public void showInterstitial(){
		  // Like loading, showing happens on the UI thread; an ad that has not arrived yet is skipped.
		  runOnUiThread(new Runnable() {
		    public void run() {
		      if (interstitial.isLoaded()) {
		      	interstitial.show();
		      }
		    }
		  });
	  }
	
	//AdMob prepare Interstitial
	public void prepareInterstitial() {
		  // Ad loading is done on the UI thread. A new ad is requested only when none is loaded,
		  // so an ad that is ready but not yet shown is kept for showInterstitial.
		  runOnUiThread(new Runnable() {
		    public void run() {
		      if (!interstitial.isLoaded()) {
		      	interstitial.loadAd(adRequest);
		      }
		    }
		  });
		 
	}
	
	@Override
	protected void onDestroy() {
	   super.onDestroy();
		// Ends the whole process once the activity is gone, so static state such as LevelManager's
		// level and GCONNECTED starts fresh on the next launch.
		System.exit(0);
	}	
	
	@Override
	protected void onPause()
	{	
		super.onPause();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
				
		// Pairs with reportActivityStop in onStop so Google Analytics sees the activity's visible
		// span.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
 
	@Override
	public void onStop()
	{
		super.onStop();
		
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		// The activity finishes whenever it stops being visible. onDestroy then exits the process,
		// so coming back restarts the game from the splash scene.
		finish();
	}
	
	@Override
	public void onRestart()
	{
		super.onRestart();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}

	
	@Override
	public void onConnected(Bundle connectionHint) {
	GCONNECTED = true;
	Log.e("Connected", "CC");
	}
	
	@Override
	public void onConnectionSuspended(int cause) {
		GCONNECTED = false;
		
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.e("Connection failed", "NC");
		
	
		 GCONNECTED = false;
	}
	
	@Override
	public void onSignInFailed() {
	    // Sign-in failed, do nothing
		Log.e("Signin failed", "NC");	
	
		 GCONNECTED = false;
	}
	   
	@Override
	public void onSignInSucceeded() {
		GCONNECTED = true;
	Log.e("CC", String.valueOf(SceneManager.getInstance().getCurrentSceneType()));
	
	// rebuild the menu so it reflects the signed-in state; this callback comes on the UI thread,
	// and the scene graph is the update thread's
	mEngine.runOnUpdateThread(new Runnable() {
		@Override
		public void run() {
			// The enum's name is compared as text. The same scene object is cleared and then
			// rebuilt in place, not replaced in SceneManager.
			if(String.valueOf(SceneManager.getInstance().getCurrentSceneType()).equals("SCENE_MENU")) {	
				SceneManager.getInstance().getCurrentScene().disposeScene();
				SceneManager.getInstance().getCurrentScene().createScene();
				
			}
		}
	});
	
	Log.e("Connected", "CC");
	}
	
	
	public void signInToGoogle() {
		// The outcome arrives later through onSignInSucceeded or onSignInFailed, which update
		// GCONNECTED.
		this.beginUserInitiatedSignIn();
	}
	
	public void signOutFromGoogle() {
		this.signOut();
		GCONNECTED = false;
		
		// This is the same menu rebuild as in onSignInSucceeded, but here it runs on the thread
		// that called signOutFromGoogle.
		if(String.valueOf(SceneManager.getInstance().getCurrentSceneType()).equals("SCENE_MENU")) {	
			SceneManager.getInstance().getCurrentScene().disposeScene();
			SceneManager.getInstance().getCurrentScene().createScene();
			
		}
		
		
	}
	
	public GoogleApiClient getApiGoogleClient() {
		return this.getApiClient();
	}
	
	public boolean isUserConnected() {
        // Asks the API client directly instead of reading GCONNECTED.
        return this.getApiClient().isConnected();
    }

	
}
