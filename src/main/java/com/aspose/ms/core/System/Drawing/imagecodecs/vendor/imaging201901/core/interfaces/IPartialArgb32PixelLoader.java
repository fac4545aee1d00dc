package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Callback that receives decoded ARGB32 pixels one rectangle at a time.
 */
public interface IPartialArgb32PixelLoader
{
	/** 
	 Processes the specified rectangular region of data in ARGB32 pixel format
	 
	 @param scanLines Scan line rectangle
	 @param pixels Pixel data
	 @param imageSize Image size
	 @param sourcePosition Source position
	*/
	void process(Rectangle scanLines, int[] pixels, Point imageSize, Point sourcePosition);
}
