package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.IDownsampler;

/**
 * A component kept at full resolution: its block is returned unchanged.
 */
class NoDownsampler implements IDownsampler
{
	public final short[][] downsample(short[][] block)
	{
		return block;
	}
}
