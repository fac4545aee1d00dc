package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

/**
 * A component already at full resolution: its samples are returned unchanged.
 */
class FullsizeUpsampler implements IUpSampler
{
	public final byte[] upsample(byte[] data, int bufferWidth, int bufferHeight)
	{
		return data;
	}
}
