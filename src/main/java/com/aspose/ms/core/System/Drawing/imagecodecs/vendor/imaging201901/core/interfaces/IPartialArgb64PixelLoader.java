package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Extends the ARGB32 callback so callers can also pass 64-bit pixels.
 */
public interface IPartialArgb64PixelLoader extends IPartialArgb32PixelLoader
{
	/** 
	 Processes the specified rectangular region of data in ARGB64 pixel format
	 
	 @param scanLines Scan line rectangle
	 @param pixels Pixel data
	 @param imageSize Image size
	 @param sourcePosition Source position
	*/
	void process64(Rectangle scanLines, long[] pixels, Point imageSize, Point sourcePosition);
}
