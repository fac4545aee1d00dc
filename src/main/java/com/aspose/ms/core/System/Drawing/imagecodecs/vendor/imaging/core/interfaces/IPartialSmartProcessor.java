/*
 * Extends the rectangle processor with three long memory-size queries: for a whole rectangle, one
 * line of a rectangle, and one pixel.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public interface IPartialSmartProcessor extends IPartialProcessor {
    long getMemorySizeNeededForProcessing(Rectangle rectangle);

    long getMemorySizeNeededForOneLineProcessing(Rectangle rectangle);

    long getMemorySizeNeededForOnePixelProcessing();
}
