/*
 * Disposable contract with one call taking an int buffer, a source rectangle, and source and
 * destination points, and a separate call that finishes the resize.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public interface IResizeController extends IDisposable {
    void resizePartialPixels(int[] buffer, Rectangle sourceRect, Point sourcePoint, Point destPoint);
    void finishResize();
}
