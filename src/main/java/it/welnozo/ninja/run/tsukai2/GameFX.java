/*
 * Animated sprite for effects. animateExplosion1 plays 24 frames once, with the first four at 10
 * ms each and the rest at the given duration.
 */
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
	
public void animateExplosion1(long duration){
		
		// first four frames fast, the rest duration ms each
		long[] ANIMATE = { 10, 10, 10, 10, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration, duration };
		
		// animate needs one duration per frame, 24 for frames 0 to 23, and false means no looping.
		// With duration 50, the run lasts 4*10 + 20*50 = 1040 ms.
		this.animate(ANIMATE, 0, 23, false);
	}
	

}
