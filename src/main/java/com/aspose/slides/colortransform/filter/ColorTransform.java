package com.aspose.slides.colortransform.filter;

import com.aspose.ms.System.Drawing.Color;

/**
 * A colour transform of the renderer (brightness, gamma, hue ...): the colour it makes of a
 * colour, and a copy of itself.
 */
public interface ColorTransform
{
	Color apply(Color color);

	ColorTransform copy();
}
