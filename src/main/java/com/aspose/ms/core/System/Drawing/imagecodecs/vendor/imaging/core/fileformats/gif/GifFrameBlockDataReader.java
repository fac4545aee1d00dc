/*
 * Records where one GIF frame's compressed image data starts in a shared stream, and decodes it
 * into a width-by-height array of palette indices on the first pixel request. Both loading paths
 * clip the requested rectangle to the frame, fetch the cached indices and copy the clipped area
 * row by row to the loader, either as raw 8-bit indices or as ARGB colors looked up in the
 * palette. Decoding locks the shared stream container and restores its position, so other readers
 * of that stream keep their place. The frame block, if set, supplies the transparent index used
 * for ARGB output.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors.LzwVariableWidthBlockDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.GifImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifFrameBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifGraphicsControlBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;

/**
 * Decodes the LZW image data of a GIF frame on demand and serves it as palette indices or ARGB pixels.
 */
public class GifFrameBlockDataReader implements IRasterImageArgb32PixelLoader
{
	private final StreamContainer streamContainer;
	/**
	 * Absolute offset of the frame's LZW data in the container; getIndices seeks here before
	 * decoding.
	 */
	private final long dataPosition;
	private final boolean interlaced;
	private final ColorPalette palette;
	private final int width;
	private final int height;
	private final int lzwCodeSize;
	private GifFrameBlock gifFrameBlock;
	/**
	 * Decoded palette indices, width*height bytes in display order; null until the first
	 * getIndices call, then reused for every later request.
	 */
	private byte[] indices;

	public GifFrameBlockDataReader(StreamContainer streamContainer, long dataPosition, boolean interlaced, ColorPalette palette,
		int width, int height, int lzwCodeSize)
	{
		if (streamContainer == null)
		{
			throw new ArgumentNullException("streamContainer");
		}

		this.streamContainer = streamContainer;
		this.dataPosition = dataPosition;
		this.interlaced = interlaced;
		this.palette = palette;
		this.width = width;
		this.height = height;
		this.lzwCodeSize = lzwCodeSize;
	}

	/**
	 * The frame whose control block gives the transparent color index.
	 */
	public void setGifFrameBlock(GifFrameBlock value)
	{
		gifFrameBlock = value;
	}

	public boolean isRawDataAvailable()
	{
		return true;
	}

	public RawDataSettings getRawDataSettings()
	{
		RawDataSettings settings = new RawDataSettings();
		settings.setPixelDataFormat(PixelDataFormat.getRgbIndexed8Bpp());
		settings.setColorPalette(palette);
		settings.setLineSize(width);
		return settings;
	}

	public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
	{
		loadRawData(rectangle, rawDataLoader);
	}

	/**
	 * Hands the palette indices of the rectangle, row after row, to the loader.
	 */
	public void loadRawData(Rectangle rectangle, IPartialRawDataLoader rawDataLoader)
	{
		Rectangle area = clip(rectangle);
		// The clipped area is empty when the rectangle lies outside the frame, and then the loader
		// is not called at all.
		if (area.getWidth() <= 0 || area.getHeight() <= 0)
		{
			return;
		}

		byte[] data = getIndices();
		byte[] part = new byte[area.getWidth() * area.getHeight()];
		for (int y = 0; y < area.getHeight(); y++)
		{
			// The source offset is the row start in the full frame plus the clipped x. For
			// example, with width 10 and an area at (2,3) that is 4 wide, row y=0 copies
			// data[32..35] into part[0..3].
			System.arraycopy(data, (area.getY() + y) * width + area.getX(), part, y * area.getWidth(), area.getWidth());
		}

		rawDataLoader.process(area.Clone(), part, area.getLocation(), new Point(area.getRight(), area.getBottom()));
	}

	/**
	 * Hands the ARGB pixels of the rectangle to the loader; the transparent index of the frame's control block gives
	 * fully transparent pixels.
	 */
	public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
	{
		Rectangle area = clip(rectangle);
		if (area.getWidth() <= 0 || area.getHeight() <= 0)
		{
			return;
		}

		byte[] data = getIndices();
		int[] colors = palette.getArgb32Entries();
		int transparentIndex = -1;
		if (gifFrameBlock != null)
		{
			GifGraphicsControlBlock controlBlock = gifFrameBlock.getControlBlock();
			if (controlBlock != null && controlBlock.hasTransparentColor())
			{
				// Masked to 0..255 so that it compares equal to the unsigned index read from data.
				transparentIndex = controlBlock.getTransparentColorIndex() & 0xFF;
			}
		}

		int[] pixels = new int[area.getWidth() * area.getHeight()];
		int k = 0;
		for (int y = area.getY(); y < area.getBottom(); y++)
		{
			int offset = y * width;
			for (int x = area.getX(); x < area.getRight(); x++)
			{
				int index = data[offset + x] & 0xFF;
				// An index past the end of the palette becomes opaque black instead of throwing.
				int color = index < colors.length ? colors[index] : 0xFF000000;
				// Transparency clears only the alpha byte and keeps the RGB of the palette entry.
				pixels[k++] = index == transparentIndex ? color & 0x00FFFFFF : color;
			}
		}

		partialLoader.process(area.Clone(), pixels, area.getLocation(), new Point(area.getRight(), area.getBottom()));
	}

	private Rectangle clip(Rectangle rectangle)
	{
		return Rectangle.intersect(rectangle, new Rectangle(0, 0, width, height));
	}

	/**
	 * Decodes the whole frame once; rows of an interlaced frame are put back in display order, and data missing at
	 * the end of a truncated frame stays index 0.
	 */
	private synchronized byte[] getIndices()
	{
		if (indices != null)
		{
			return indices;
		}

		int total = width * height;
		byte[] decoded = new byte[total];
		synchronized (streamContainer)
		{
			long oldPosition = streamContainer.getPosition();
			try
			{
				streamContainer.setPosition(dataPosition);
				LzwVariableWidthBlockDecoder decoder = new LzwVariableWidthBlockDecoder(streamContainer, lzwCodeSize);
				decoder.startDecoding();
				// The buffer is capped at 64 KiB and is at least one byte long, even for an empty
				// frame.
				byte[] buffer = new byte[Math.max(1, Math.min(total, 65536))];
				int count = 0;
				while (count < total)
				{
					ValueResult result = decoder.decode(buffer, Math.min(buffer.length, total - count));
					if (!result.Success)
					{
						// Only a failure before any value has been produced throws; a later
						// failure ends decoding and keeps the values read so far.
						if (count == 0)
						{
							throw new GifImageException("Cannot decode the GIF frame data: " + result.ErrorMessage);
						}
						break;
					}

					// no more values: the end code was met
					if (result.Value == 0)
					{
						break;
					}

					System.arraycopy(buffer, 0, decoded, count, result.Value);
					count += result.Value;
				}
			}
			finally
			{
				// Restoring the position lets other code that shares the container continue from
				// where it was.
				streamContainer.setPosition(oldPosition);
			}
		}

		if (interlaced)
		{
			byte[] ordered = new byte[total];
			int row = 0;
			// Interlaced rows are stored in four passes: every 8th row from 0, every 8th from 4,
			// every 4th from 2, then every 2nd from 1. Decoded row r is copied to the y of its
			// pass, so for height 5 rows 0..4 go to y 0, 4, 2, 1, 3.
			int[] starts = {0, 4, 2, 1};
			int[] steps = {8, 8, 4, 2};
			for (int pass = 0; pass < 4; pass++)
			{
				for (int y = starts[pass]; y < height; y += steps[pass])
				{
					System.arraycopy(decoded, row++ * width, ordered, y * width, width);
				}
			}
			decoded = ordered;
		}

		indices = decoded;
		return indices;
	}
}
