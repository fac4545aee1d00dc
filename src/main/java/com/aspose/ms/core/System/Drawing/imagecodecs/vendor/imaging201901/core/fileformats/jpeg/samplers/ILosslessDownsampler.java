package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

/**
 * Downsamples the samples of one lossless JPEG component block in place.
 */
public interface ILosslessDownsampler
{
	void downsample(short[] samples, int left, int top);
}
