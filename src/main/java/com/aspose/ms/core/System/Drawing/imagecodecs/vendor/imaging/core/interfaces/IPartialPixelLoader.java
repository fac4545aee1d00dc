/*
 * Callback taking a rectangle, an int array of pixel data, and two points, source and target.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public interface IPartialPixelLoader {
    void process(Rectangle rectangle, int[] pixelData, Point sourcePoint, Point targetPoint);
}
