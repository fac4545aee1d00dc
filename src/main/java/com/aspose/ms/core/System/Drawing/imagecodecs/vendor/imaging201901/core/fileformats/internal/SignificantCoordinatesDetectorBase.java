package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;

/**
 * Shared state for detectors that treat any pixel not equal to FillColor as significant.
 * Subclasses accumulate results over several partial process calls until resetResult is called.
 */
abstract class SignificantCoordinatesDetectorBase implements IPartialProcessor
{
	/** 
	 Image to process.
	*/
	protected final RasterImage Image;
	/** 
	 Color to insignificant pixels.
	*/
	protected final int FillColor;

	/** 
	 Initializes a new instance of the {@link SignificantCoordinatesDetectorBase} class. 
	 
	 @param imageToProcess Image to process.
	 @param insignificantColor Color to exclude during processing.
	*/
	protected SignificantCoordinatesDetectorBase(RasterImage imageToProcess, int insignificantColor)
	{
		// The image is read through loadArgb32Pixels, so FillColor must be given as a packed
		// ARGB32 value for the comparison to match.
		this.Image = imageToProcess;
		this.FillColor = insignificantColor;
	}

	/** 
	 Calculate data for the rectangle which represents a part of image or whole image. 
	 
	 @param areaToProcess The image rectangle part which must be processed.
	*/
	public abstract void process(Rectangle areaToProcess);

	/** 
	 Resets current data results.
	*/
	abstract void resetResult();

	/** 
	 Gets the flag that significant pixels were found.
	*/
	abstract boolean getFoundSignificantPixels();
}
