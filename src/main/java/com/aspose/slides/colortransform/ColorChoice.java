package com.aspose.slides.colortransform;

import com.aspose.slides.util.callout.core.context.PairEnum;
import com.aspose.ms.System.Drawing.Color;

/**
 * A DrawingML colour choice (srgbClr, scrgbClr, hslClr, prstClr, sysClr, schemeClr): the colour it
 * resolves to in a context, and a copy of itself.
 */
public abstract class ColorChoice {
	/**
	 * The colour in the context; placeholder is the colour that stands for a placeholder colour
	 * (phClr), null where there is none.
	 */
	public abstract Color resolve(PairEnum context, ColorChoice placeholder);

	/**
	 * Creates an exact copy of this instance.
	 */
	public abstract ColorChoice copy();
}
