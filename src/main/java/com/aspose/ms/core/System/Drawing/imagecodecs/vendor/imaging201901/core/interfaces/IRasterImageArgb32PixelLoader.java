package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Rectangle;

/** 
 Provides methods for raster images to load pixels
*/
public interface IRasterImageArgb32PixelLoader extends IRasterImageRawDataLoader
{
	/** 
	 Loads the image's pixels by demand.
	 
	 @param scanLines Rectangle of pixel data requested
	 @param result Delegate to process loaded pixels
	*/
	void loadPartialArgb32Pixels(Rectangle scanLines, IPartialArgb32PixelLoader result);
}
