/*
 * Adds three memory-size estimates to the rectangle-based partial processor: one for a whole
 * rectangle, one for a single scan line, and one per pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Rectangle;

public interface IPartialSmartProcessor extends IPartialProcessor
{
	long getMemorySizeNeededForProcessing(Rectangle rectangle);

	long getMemorySizeNeededForOneLineProcessing(Rectangle scanLine);

	long getMemorySizeNeededForOnePixelProcessing();
}
