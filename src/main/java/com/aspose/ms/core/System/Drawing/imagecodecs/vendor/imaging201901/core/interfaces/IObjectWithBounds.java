/*
 * Exposes an object's extent as a Size, a bounding Rectangle, and a separate width and height.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Size;

public interface IObjectWithBounds
{
	Size getSize();

	Rectangle getBounds();

	int getWidth();

	int getHeight();
}
