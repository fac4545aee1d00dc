/*
 * Callback contract that processes one given rectangle.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public interface IPartialProcessor {
    void process(Rectangle rectangle);
}
