package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

/**
 * Upsamples the decoded samples of one component to the full image resolution.
 */
public interface IUpSampler
{
	/**
	 * Returns the upsampled samples of a buffer of bufferWidth x bufferHeight output samples.
	 */
	byte[] upsample(byte[] data, int bufferWidth, int bufferHeight);
}
