/*
 * Expands 1-bit palette-indexed BMP rows into colors: each bit, most significant first, selects
 * palette entry 0 or 1, which is copied into dst at rectangle-width colors per row.
 */
package com.aspose.imaging.internal.bmppixel;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.fileformats.bmp.BmpPixelDecoder;
import com.aspose.imaging.fileformats.bmp.DibHeader;

public class OneBitPixelDecoder extends BmpPixelDecoder
{
	public OneBitPixelDecoder(DibHeader dibHeader, StreamContainer source, IColorPalette colorPalette)
	{
		super(dibHeader.getHeaderData(), source, colorPalette);
	}

	@Override
	public void readRow(Color[] dst, byte[] src, Rectangle rectangle, int srcOffset)
	{
		for (int y = 0; y < rectangle.getHeight(); y++)
		{
			int dstOffset = rectangle.getWidth() * y;
			// srcOffset times y is the start of the row, so srcOffset serves as the source row
			// stride.
			int offset = srcOffset * y;

			Color color = new Color();
			int dstX = 0;
			int srcX = 0;
			int leftShift = rectangle.getX() % 8;
			for (int x = 0; x < rectangle.getWidth(); x++)
			{
				int index = offset + (x + leftShift) / 8;
				// Example with getX() % 8 = 3: x=0 reads shift 4 of byte 0, and x=5 gives -1,
				// wrapped to 7, which is the top bit of byte 1.
				int shift = 7 - x % 8 - leftShift;
				shift = (shift < 0) ? shift + 8 : shift;

				int srcX2 = ((src[index] & 0xff) >> shift) & 1;
				getPalette().getColor(srcX2).CloneTo(color);

				color.CloneTo(dst[dstOffset + x]);
			}
		}
	}
}
