/*
 * Holds one bitmap's decoded parts: an optional palette, raw pixel bytes and a compressed image
 * buffer. Each part is kept by reference through a plain setter, with no checks between them.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Raw bitmap pixels, with the palette for indexed formats.
 */
public class EmfPlusBitmapData extends EmfPlusBaseBitmapData
{
	private EmfPlusPalette colors;

	public EmfPlusPalette getColors()
	{
		return colors;
	}

	public void setColors(EmfPlusPalette value)
	{
		colors = value;
	}

	private byte[] pixelData;

	public byte[] getPixelData()
	{
		return pixelData;
	}

	public void setPixelData(byte[] value)
	{
		pixelData = value;
	}

	/**
	 * Kept alongside pixelData, and neither setter clears the other, so both can be set at once.
	 */
	private PartialsData compressedImageData;

	public PartialsData getCompressedImageData()
	{
		return compressedImageData;
	}

	public void setCompressedImageData(PartialsData value)
	{
		compressedImageData = value;
	}
}
