package com.aspose.imaging.fileformats.bmp;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;

/**
 * Base of the BMP pixel decoders: the DIB header bytes, the source stream and the palette the
 * indexed rows are looked up in. A subclass turns the packed rows of a rectangle into colours.
 */
public abstract class BmpPixelDecoder
{
	private final byte[] headerData;
	private final StreamContainer source;
	private final IColorPalette palette;

	protected BmpPixelDecoder(byte[] headerData, StreamContainer source, IColorPalette palette)
	{
		this.headerData = headerData;
		this.source = source;
		this.palette = palette;
	}

	public IColorPalette getPalette()
	{
		return palette;
	}

	/**
	 * Decodes rectangle.getHeight() rows of src, srcOffset bytes apart, into dst (rows packed at
	 * the rectangle's width).
	 */
	public abstract void readRow(Color[] dst, byte[] src, Rectangle rectangle, int srcOffset);
}
