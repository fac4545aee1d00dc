package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;

public interface IPartialRawDataLoader
{
	/** 
	 Processes the specified rectangular region of raw data
	 
	 @param scanLines Scan line rectangle
	 @param bytes Bytes data
	 @param imageSize Image size
	 @param sourcePosition Source position
	*/
	void process(Rectangle scanLines, byte[] bytes, Point imageSize, Point sourcePosition);

	/**
	 * Overload that passes load options along with the raw bytes.
	 */
	void process(Rectangle scanLines, byte[] bytes, Point imageSize, Point sourcePosition, LoadOptions options);
}
