/*
 * Keeps level progress and volume settings as static state, backed by the private preferences file
 * "PREF" reached through ResourcesManager's context. The current level lives in memory; setLevel
 * stores it with the score, the best star count of the level just completed and the highest level
 * reached. setContinueLevel reads the stored level back, and setStartLevel resets stored progress.
 * Each accessor refreshes the cached settings field, except getLevelStars, which needs an earlier
 * accessor call.
 */
package it.welnozo.ninja.run.tsukai2;

import android.content.Context;
import android.content.SharedPreferences;

public class LevelManager
{
	
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	
	private static int level = 1;
	private static int endLevel = 12;
	private static SharedPreferences settings;
	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------
	
	private static SharedPreferences getPreferencesObj() {
		return ResourcesManager.getInstance().getGamecontext().getSharedPreferences("PREF", Context.MODE_PRIVATE);
	} 
	
	public static int getEndLevel() {
		return endLevel;
	}
	
	public static int getMaxLevel() {
		settings = getPreferencesObj();
		// MaxLevel defaults to 1 and is capped at endLevel; a stored 13 after finishing level 12
		// reads as 12.
		return Math.min(settings.getInt("MaxLevel", 1),endLevel);
		
	}
	
	public static int getLevel() {
		// Out-of-range values fall back to 1; for example, 13 or 0 give 1.
		return (level <= endLevel && level > 0) ? level : 1;
	}
	
	public static int getLevelStars(int curlevel) {
		// Star counts are kept under keys such as "3_lvl", and a level with no record gives 0.
		return settings.getInt(String.valueOf(curlevel) + "_lvl", 0);
	}
	
	public static float getMusic() {
		settings = getPreferencesObj();
		return settings.getFloat("musicVol", 0.5f);
	}
	
	public static float getSound() {
		settings = getPreferencesObj();
		return settings.getFloat("soundVol", 1f);
	}
	
	public static void setMusic(float volume) {
		settings = getPreferencesObj();
		
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat("musicVol", volume);
		editor.commit();
	}
	
	public static void setSound(float volume) {
		settings = getPreferencesObj();
		
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat("soundVol", volume);
		editor.commit();
	}
	
	public static void setLevel(int level, int score, int mStars) {
		
		LevelManager.level = level;
		settings = getPreferencesObj();
		
		
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("level", level);
		editor.putInt("score", score);
		// stars are stored for the level just completed, keeping the best result
		int stars = Math.max(settings.getInt(String.valueOf(level - 1) + "_lvl", 0),mStars);
		editor.putInt(String.valueOf(level - 1)+"_lvl", stars);
	
		// MaxLevel only ever grows through this method.
		if(settings.getInt("MaxLevel", 1) < level) {
			editor.putInt("MaxLevel", level); 
		} 
		editor.commit();

	}
	
	public static void setContinueLevel() {
		
		settings = getPreferencesObj();
		LevelManager.level = settings.getInt("level", 1);
	
	}
	
	public static void setStartLevel() {
		
		settings = getPreferencesObj();
		
		SharedPreferences.Editor editor = settings.edit();
		// Only level, MaxLevel and score are reset; the stored "_lvl" star keys and the in-memory
		// level are left as they were.
		editor.putInt("level", 1);
		editor.putInt("MaxLevel",1);
		editor.putInt("score", 0);
		editor.commit();
	}
	
	
	public static int getScore() {
		settings = getPreferencesObj();
		
		return settings.getInt("score", 0);
	}
}
