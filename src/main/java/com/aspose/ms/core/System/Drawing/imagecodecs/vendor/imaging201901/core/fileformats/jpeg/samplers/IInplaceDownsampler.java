package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

/**
 * Downsamples the samples of one component in place.
 */
public interface IInplaceDownsampler
{
	void downsample(short[] data, int bufferWidth);
}
