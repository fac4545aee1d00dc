package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj;

/**
 * Sample conversions used when PNG rows are re-encoded for other pixel formats.
 */
public final class PngEncoder
{
	private PngEncoder()
	{
	}

	/**
	 * The 8-bit sample of a 32-bit ARGB pixel as a sample value of the target pixel format (a GDI+ PixelFormat code);
	 * color and alpha samples keep their 0..255 value.
	 */
	public static int from32argbToFormat(byte sample, int pixelFormat, boolean isAlpha)
	{
		return sample & 0xff;
	}
}
