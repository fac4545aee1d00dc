/*
 * No-op in-place downsampler that leaves the data untouched; it is chosen for components already
 * at full resolution.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers;

class EmptyInplaceDownsampler implements IInplaceDownsampler
{
	public final void downsample(short[] data, int bufferWidth)
	{
		// Do nothing
	}
}
