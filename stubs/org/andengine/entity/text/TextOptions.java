// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	/**
	 * Alignment is ignored here; AndEngine's keeps it.
	 */
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
