package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Rectangle;

public interface IRasterImagePixelLoader extends IRasterImageRawDataLoader
{
	/** 
	 Loads the image's pixels by demand.
	 
	 @param scanLines Rectangle of pixel data requested
	 @param result Delegate to process pixels result
	*/
	void loadPartialPixels(Rectangle scanLines, IPartialPixelLoader result);
}
