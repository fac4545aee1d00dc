/*
 * Base for converters that expand packed sub-byte PNG samples of a width-by-height image into one
 * byte per sample.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

abstract class PngImageDataScaler
{
	protected final int height;
	protected final boolean IsIndex;
	protected final int width;

	protected PngImageDataScaler(int width, int height, boolean isIndex)
	{
		this.width = width;
		this.height = height;
		IsIndex = isIndex;
	}

	public abstract byte[] scaleBytes(byte[] data);
}
