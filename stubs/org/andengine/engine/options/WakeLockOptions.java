// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_BRIGHT, SCREEN_ON;
}
