package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

/**
 * Upsamples the samples of one lossless JPEG component block in place.
 */
public interface ILosslessUpsampler
{
	void upsample(short[] samples, int left, int top);
}
