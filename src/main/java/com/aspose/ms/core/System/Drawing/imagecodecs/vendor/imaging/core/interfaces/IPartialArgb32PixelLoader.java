/*
 * Callback that receives a rectangle, its pixels as an int array, and source and target points for
 * that piece.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public interface IPartialArgb32PixelLoader {
    void process(Rectangle rectangle, int[] argb32PixelData, Point sourcePoint, Point targetPoint);
}
