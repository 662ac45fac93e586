package it.welnozo.ninja.run.tsukai2;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameFX extends AnimatedSprite  {


	
	public GameFX(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		
		
		
	}
	
public void animateExplosion1(long tX){
		
		// first four frames fast, the rest tX ms each
		long[] PLAYER_ANIMATE = { 10, 10, 10, 10, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX, tX };
		
		// It plays once without looping and stops on frame 23.
		this.animate(PLAYER_ANIMATE, 0, 23, false);
	}
	

}
