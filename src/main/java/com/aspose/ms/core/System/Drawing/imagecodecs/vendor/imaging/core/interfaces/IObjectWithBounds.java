/*
 * Exposes an object's extent both as a Size and a bounding Rectangle and as separate integer width
 * and height.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Size;

public interface IObjectWithBounds {
    Size getSize();

    Rectangle getBounds();

    int getWidth();

    int getHeight();
}
