/*
 * Splits a whole image into the seven Adam7 passes of an interlaced PNG and filters each pass on
 * its own before it reaches the compressor. For each pass, process copies that pass's pixels from
 * the full-image data argument into a fresh buffer of lineByteLen(passWidth) bytes per row,
 * packing samples below 8 bits into bits. It then hands that buffer to a new PngFilter, which
 * forwards the filtered rows to the compressor.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.filters.PngFilter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

/**
 * Writes the image data in the seven Adam7 passes of an interlaced PNG. It takes the whole image: rows of
 * lineByteLen(width) bytes, or one byte per pixel for bit depths below 8 (scaled and packed here).
 */
class InterlaceSaver implements IPartialRawDataLoader
{
	/**
	 * Adam7 origins and strides per pass: pass p takes the pixels at (X_START[p] + k*X_STEP[p],
	 * Y_START[p] + m*Y_STEP[p]).
	 */
	private static final int[] X_START = {0, 4, 0, 2, 0, 1, 0};
	private static final int[] Y_START = {0, 0, 4, 0, 2, 0, 1};
	private static final int[] X_STEP = {8, 8, 4, 4, 2, 2, 1};
	private static final int[] Y_STEP = {8, 8, 8, 4, 4, 2, 2};

	private final IPartialRawDataLoader compressor;
	private final PngFileSettings fileSettings;

	InterlaceSaver(IPartialRawDataLoader compressor, PngFileSettings fileSettings)
	{
		this.compressor = compressor;
		this.fileSettings = fileSettings;
	}

	public void process(Rectangle rectangle, byte[] data, Point start, Point end)
	{
		int width = (int) fileSettings.getWidth();
		int height = (int) fileSettings.getHeight();
		int bitDepth = fileSettings.getBitDepth() & 0xff;
		boolean packed = bitDepth < 8;
		int bytesPerPixel = packed ? 1 : fileSettings.getSampleLen();
		// Packed input has one byte per pixel, so a source row is width bytes long rather than
		// lineByteLen(width).
		int sourceStride = packed ? width : fileSettings.lineByteLen(width);
		int maxOut = (1 << bitDepth) - 1;
		int maxIn = fileSettings.getColorType() == 3 ? maxOut : 255;

		for (int pass = 0; pass < 7; pass++)
		{
			// Ceiling division of the pixels left after the start offset. Example: width 10 in
			// pass 1 gives (10-4+7)/8 = 1, while width 3 gives 0 and the pass is skipped.
			int passWidth = (width - X_START[pass] + X_STEP[pass] - 1) / X_STEP[pass];
			int passHeight = (height - Y_START[pass] + Y_STEP[pass] - 1) / Y_STEP[pass];
			if (passWidth <= 0 || passHeight <= 0)
			{
				continue;
			}

			int lineLength = fileSettings.lineByteLen(passWidth);
			byte[] passData = new byte[lineLength * passHeight];
			for (int row = 0; row < passHeight; row++)
			{
				int sourceRow = (Y_START[pass] + row * Y_STEP[pass]) * sourceStride;
				int target = row * lineLength;
				for (int col = 0; col < passWidth; col++)
				{
					int source = sourceRow + (X_START[pass] + col * X_STEP[pass]) * bytesPerPixel;
					if (packed)
					{
						// Palette indices (color type 3) are already in 0..maxOut and pass through
						// unscaled; other samples are scaled from 0..255. Example: bitDepth 2 and
						// gray 200 give floor(200*3/255 + 0.5) = 2.
						int value = (int) Math.floor((data[source] & 0xff) * (double) maxOut / maxIn + 0.5);
						int bitOffset = col * bitDepth;
						// Packs the first pixel into the high bits; the buffer is new and zeroed,
						// so OR-ing is enough. Example: bitDepth 2, col 5 gives bitOffset 10,
						// which lands in byte 1 shifted left by 8-2-2 = 4.
						passData[target + (bitOffset >> 3)] |= (byte) ((value & maxOut) << (8 - bitDepth - (bitOffset & 7)));
					}
					else
					{
						System.arraycopy(data, source, passData, target + col * bytesPerPixel, bytesPerPixel);
					}
				}
			}

			// A new filter per pass starts with a zero previous row, so each pass is filtered as
			// an image of its own.
			PngFilter filter = new PngFilter(compressor, lineLength, passHeight, fileSettings.getSampleLen(), fileSettings.getFilterType());
			filter.process(new Rectangle(0, 0, lineLength, passHeight), passData, new Point(), new Point(lineLength, passHeight));
		}
	}

	public void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions)
	{
		throw new NotImplementedException();
	}
}
