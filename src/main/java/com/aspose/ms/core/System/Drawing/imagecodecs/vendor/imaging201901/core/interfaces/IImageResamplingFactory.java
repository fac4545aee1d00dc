/*
 * Maps an integer resampler selector to an IImageResampler instance.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

public interface IImageResamplingFactory
{
	IImageResampler getResampler(int resampler);
}
