/*
 * Expands 4-bit palette-indexed BMP rows into colors: each pixel's nibble selects a palette color,
 * which is copied into dst at rectangle-width colors per row.
 */
package com.aspose.imaging.internal.bmppixel;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.fileformats.bmp.BmpPixelDecoder;
import com.aspose.imaging.fileformats.bmp.DibHeader;

public class FourBitPixelDecoder extends BmpPixelDecoder
{
	public FourBitPixelDecoder(DibHeader dibHeader, StreamContainer source, IColorPalette colorPalette)
	{
		super(dibHeader.getHeaderData(), source, colorPalette);
	}

	@Override
    public void readRow(Color[] dst, byte[] src, Rectangle rectangle, int srcOffset)
	{
		for (int y = 0; y < rectangle.getHeight(); y++)
		{
			int dstOffset = rectangle.getWidth() * y;
			// srcOffset is multiplied by y, so it acts as the byte stride of one source row.
			int offset = srcOffset * y;

			int dstX = 0;
			int srcX = 0;
			int leftShift = rectangle.getX() % 2;
			for (int x = 0; x < rectangle.getWidth(); x++)
			{
				int index = (x + leftShift) / 2;
				// An even pixel uses the high nibble (shift 4). With an odd getX, x=0 reads the
				// low nibble of byte 0, and x=1 gives -4, wrapped to 4, which is the high nibble
				// of byte 1.
				int shift = (1 - x % 2 - leftShift) * 4;
				shift = (shift < 0) ? shift + 8 : shift;

				int srcX2 = ((src[offset + index] & 0xff) >> shift) & 0xf;
				getPalette().getColor(srcX2).CloneTo(dst[dstOffset + x]);
			}
		}
	}
}
