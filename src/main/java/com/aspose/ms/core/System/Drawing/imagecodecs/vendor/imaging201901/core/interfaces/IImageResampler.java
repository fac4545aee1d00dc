package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

/**
 * Produces a resized copy of packed pixel data.
 */
public interface IImageResampler
{
	/** 
	 Resamples data in specified buffer into new pixels of given size
	 
	 @param pixels The original pixels
	 @param width The original width
	 @param height The original height
	 @param newSize The new width(height)
	 @return Resampled pixels
	*/
	int[] resample(int[] pixels, int width, int height, int newSize);
}
