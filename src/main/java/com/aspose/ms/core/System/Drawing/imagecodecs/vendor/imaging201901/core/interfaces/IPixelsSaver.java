package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Rectangle;

/** 
 Provides operations for saving pixels
 */
public interface IPixelsSaver
{
	/** 
	 Saves ARGB32 (alpha-red-green-blue) pixels.
	 
	 @param scanLines Scan lines to save
	 @param pixels Pixels data
	*/
	void saveArgb32Pixels(Rectangle scanLines, int[] pixels);
}
