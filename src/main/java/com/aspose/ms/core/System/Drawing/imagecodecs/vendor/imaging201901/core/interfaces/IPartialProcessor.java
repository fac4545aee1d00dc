package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Performs work on the image one scan-line rectangle at a time.
 */
public interface IPartialProcessor
{
	/** 
	 Does processing a rectangle scanline on image's data.
	 
	 @param scanLines Scan line rectangle
	*/
	void process(Rectangle scanLines);
}
