package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Callback that receives pixels as Color objects, one rectangle at a time.
 */
public interface IPartialPixelLoader
{
	/** 
	 Processes the specified rectangular region of data
	 
	 @param scanLines Scan line rectangle
	 @param pixels Pixel data
	 @param imageSize Image size
	 @param sourcePosition Source position
	*/
	void process(Rectangle scanLines, Color[] pixels, Point imageSize, Point sourcePosition);
}
