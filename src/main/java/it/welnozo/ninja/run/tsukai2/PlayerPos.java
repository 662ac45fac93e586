/*
 * Holds one shared, static copy of the player's latest body position and velocity in meters, plus
 * its action flags. Player's physics connector overwrites them on every update, so other code can
 * read the player's state without a Player reference.
 */
package it.welnozo.ninja.run.tsukai2;

public class PlayerPos {
	private static float xPos;
	private static float yPos;
	private static float xVel;
	private static float yVel;

	public static boolean doingSlide = false;
	public static boolean doingFlyingKick = false;
	public static boolean doingRotoKick = false;
	public static boolean doingHeliKick = false;
	public static boolean playerRun = false;
	/**
	 * Set by Player.dieAnim and reset to false whenever a Player builds its physics.
	 */
	public static boolean isDead = false;
	public static boolean isHero = false;
	public static boolean isStanding = false;
	
	public static void setXpos(float x){
		xPos = x;
	}

	public static void setYpos(float y){
		yPos = y;
	}
	
	public static void setxVel(float xVel) {
		PlayerPos.xVel = xVel;
	}

	public static void setyVel(float yVel) {
		PlayerPos.yVel = yVel;
	}

	public static float getXpos(){
		return xPos;
	}

	public static float getYpos(){
		return yPos;
	}

	public static float getxVel() {
		return xVel;
	}

	public static float getyVel() {
		return yVel;
	}
	
	
}
