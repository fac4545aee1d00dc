package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj;

/**
 * Reads whole pixels of unpacked RGB and RGBA rows as packed ARGB ints.
 */
public final class ImageLineHelper
{
	private ImageLineHelper()
	{
	}

	/** The opaque pixel of an 8-bit RGB row. */
	public static int getPixelRGB8(ImageLine line, int column)
	{
		int i = column * 3;
		return 0xff000000 | (line.getSample(i) << 16) | (line.getSample(i + 1) << 8) | line.getSample(i + 2);
	}

	/** The pixel of an 8-bit RGBA row. */
	public static int getPixelARGB8(ImageLine line, int column)
	{
		int i = column * 4;
		return (line.getSample(i + 3) << 24) | (line.getSample(i) << 16) | (line.getSample(i + 1) << 8) | line.getSample(i + 2);
	}

	/** The opaque pixel of a 16-bit RGB row, reduced to 8 bits per channel. */
	public static int getPixelRGB16(ImageLine line, int column)
	{
		int i = column * 3;
		return 0xff000000 | (high(line, i) << 16) | (high(line, i + 1) << 8) | high(line, i + 2);
	}

	/** The pixel of a 16-bit RGBA row, reduced to 8 bits per channel. */
	public static int getPixelARGB16(ImageLine line, int column)
	{
		int i = column * 4;
		return (high(line, i + 3) << 24) | (high(line, i) << 16) | (high(line, i + 1) << 8) | high(line, i + 2);
	}

	private static int high(ImageLine line, int index)
	{
		return line.sampleType == ImageLine.SampleType.INT ? (line.scanline[index] >> 8) & 0xff : line.scanlineb[index] & 0xff;
	}
}
