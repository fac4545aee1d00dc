/*
 * Holds a 32-bit-per-pixel raster in one of three stores (an int array, a byte array of big-endian
 * ARGB values, or a cache stream) and moves rectangles of ARGB pixels in and out of it. The
 * constructor or initialize picks the store once, and every later read and write checks `colors`,
 * then `bytes`, then falls back to the data stream container. Writes go through
 * savePixelsInternal, and reads go through the nested loader, which may snap pixels to the image
 * palette before handing them on. Both paths address pixels row-major with a stride of `width`, so
 * full-width areas are copied as one run and narrower areas row by row.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.internal;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ByteConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Cache;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RgbEntriesPaletteHash;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;

/**
 * Image that stores its 32-bit pixel data in an int array, a byte array or a cache stream.
 */
public final class CacheImage extends RasterImage
{
	/**
	 * Image pixel bytes size
	 */
	private static final int PixelSize = 4; // pixels will be stored always as 32bit integers

	/**
	 * Defines how the image storage must be initialized in test mode.
	 */
	public static final class AllocateTestMode extends com.aspose.ms.System.Enum
	{
		/**
		 * Tries to allocate int array.
		 */
		public static final int RegularMode = 0;

		/**
		 * Tries to allocate byte array
		 */
		public static final int ByteArrayMode = 1;

		/**
		 * Tries to store data using stream mode (cache)
		 */
		public static final int StreamMode = 2;

		/**
		 * Private so the type only serves as a holder of the mode constants.
		 */
		private AllocateTestMode()
		{
		}

		static
		{
			// Registers the three constants with the enum registry so their names and values can
			// be looked up by value at runtime.
			com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(AllocateTestMode.class, Integer.class)
			{
				{
					addConstant("RegularMode", 0L);
					addConstant("ByteArrayMode", 1L);
					addConstant("StreamMode", 2L);
				}
			});
		}
	}

	/**
	 * This mode is for unit test only
	 */
	private static int allocateTestMode;

	/**
	 * Image size in pixels.
	 */
	private final int width, height;

	/**
	 * Single bytes
	 */
	private byte[] bytes;

	/**
	 * Inner color storage
	 */
	private int[] colors;

	/**
	 * Gets the allocation test mode.
	 *
	 * @return Allocation mode for cache image.
	 */
	public static int getTestMode()
	{
		return allocateTestMode;
	}
	/**
	 * Sets the allocation test mode.
	 *
	 * @param value Cache allocation test mode.
	 */
	public static void setTestMode(int value)
	{
		allocateTestMode = value;
	}

	/**
	 * Initializes a new instance of the {@link CacheImage} class.
	 *
	 * @param width Width of the image in pixels
	 * @param height Height of the image in pixels
	 */
	public CacheImage(int width, int height)
	{
		this.width = width;
		this.height = height;

		// Storage must be chosen before the loader is attached, because the loader reads whichever
		// of `colors`, `bytes` or the stream this call sets up.
		initialize();
		setDataLoader(new CacheDataLoader(this));
	}

	/**
	 * Skips initialize and adopts the given array as storage; the read and write paths index it as
	 * `width * height` pixels in row-major order.
	 */
	public CacheImage(int width, int height, int[] colors)
	{
		this.width = width;
		this.height = height;
		this.colors = colors;

		setDataLoader(new CacheDataLoader(this));
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	@Override
	public int getBitsPerPixel()
	{
		return 32;
	}

	@Override
	public boolean isCached()
	{
		throw new NotImplementedException();
	}

	@Override
	public void dither(int ditheringMethod, int bitsCount, IColorPalette customPalette)
	{
		throw new NotImplementedException();
	}

	@Override
	public void cacheData()
	{
		throw new NotImplementedException();
	}

	@Override
	public void rotateFlip(int rotateFlipType)
	{
		throw new NotImplementedException();
	}

	@Override
	public void rotate(float angle)
	{
		throw new NotImplementedException();
	}

	@Override
	public final void crop(Rectangle rectangle)
	{
		throw new NotImplementedException();
	}

	@Override
	public void crop(int leftShift, int rightShift, int topShift, int bottomShift)
	{
		throw new NotImplementedException();
	}

	@Override
	protected void saveData(Stream stream)
	{
		throw new NotImplementedException();
	}

	/**
	 * Saves source pixels into the image storage. This method implement partial saving of the
	 * raster data
	 *
	 * @param rectangle Area to store pixels
	 * @param pixels Pixels data to store
	 */
	@Override
	protected void savePixelsInternal(Rectangle rectangle, int[] pixels)
	{
		// The rectangle is overwritten with the fitted result computed from a clone, so every
		// bound read below comes from the fitted area.
		Image.getFittingRectangle(rectangle.Clone(), pixels, width, height).CloneTo(rectangle);

		int left = rectangle.getLeft();
		int right = rectangle.getRight();
		int top = rectangle.getTop();
		int areaWidth = rectangle.getWidth();
		int areaHeight = rectangle.getHeight();
		// A full-width area is one contiguous run in storage. For example, width 100, top 5 and
		// height 3 gives start 500 and count 300.
		if (left == 0 && right == width)
		{
			if (colors != null)
			{
				// operate via colors array
				final int count = right * areaHeight;
				final int start = top * right;
				System.arraycopy(pixels, 0, colors, start, count);
			}
			else if (bytes != null)
			{
				// operate via bytes array
				final int count = right * areaHeight;
				// Byte offset is the pixel offset times 4, and each pixel is written big-endian,
				// so its bytes land in A, R, G, B order.
				int startIndex = top * right * PixelSize;
				for (int i = 0; i < count; i++)
				{
					int colorArgb = pixels[i];

					ByteConverter.writeBigEndianBytesInt32(colorArgb, bytes, startIndex);
					startIndex += PixelSize;
				}
			}
			else
			{
				// allocate buffer and store pixel data to the stream;
				final int count = right * areaHeight;
				int bytesLeft = count * PixelSize;
				// Lengths are rounded down to whole pixels, so a 10-byte buffer is used as 8
				// bytes. A buffer shorter than 4 bytes gives zero, and without the check below the
				// loop would never progress.
				final byte[] colorValues = BufferHelper.allocate(bytesLeft);
				final int colorValuesLength = (colorValues.length / PixelSize) * PixelSize;
				if (colorValuesLength == 0)
				{
					throw new OutOfMemoryException("The buffer allocated is too small to continue partial saving.");
				}

				int startIndex = top * right * PixelSize;
				int index = 0;
				// Writes in buffer-sized chunks. Each chunk consumes `bytesCount / 4` entries of
				// `pixels` and advances the stream offset by the same number of bytes.
				while (bytesLeft > 0)
				{
					final int bytesCount = msMath.min(colorValuesLength, bytesLeft);
					for (int colorValuesIndex = 0; colorValuesIndex < bytesCount; colorValuesIndex += PixelSize)
					{
						int colorArgb = pixels[index++];
						ByteConverter.writeBigEndianBytesInt32(colorArgb, colorValues, colorValuesIndex);
					}

					// seek from the beginning of the stream
					getDataStreamContainer().seek(startIndex, 0);
					getDataStreamContainer().write(colorValues, 0, bytesCount);

					startIndex += bytesCount;
					bytesLeft -= bytesCount;
				}
			}
		}
		else
		{
			// Rows of a narrower area are not contiguous in storage, so each row is copied
			// separately and the destination advances by the full image width.
			if (colors != null)
			{
				// operate via colors array
				int start = top * width + left;
				for (int i = 0; i < areaHeight; i++)
				{
					System.arraycopy(pixels, i * areaWidth, colors, start, areaWidth);
					start += width;
				}
			}
			else if (bytes != null)
			{
				int index = 0;
				for (int i = 0; i < areaHeight; i++)
				{
					// Each row's byte offset is recomputed from the row number, so no running
					// offset carries over from the previous row.
					int start = ((top + i) * width + left) * PixelSize;
					for (int j = 0; j < areaWidth; j++)
					{
						int colorArgb = pixels[index++];

						ByteConverter.writeBigEndianBytesInt32(colorArgb, bytes, start);
						start += PixelSize;
					}
				}
			}
			else
			{
				// allocate buffer and store pixel data to the stream;
				final int count = areaWidth;
				// The scratch buffer is sized for one area row, and each row is then written in as
				// many chunks as the buffer length allows.
				final int initialBytesLeft = count * PixelSize;

				byte[] colorValues = BufferHelper.allocate(initialBytesLeft);
				final int colorValuesLength = (colorValues.length / PixelSize) * PixelSize;
				if (colorValuesLength == 0)
				{
					throw new OutOfMemoryException("The buffer allocated is too small to continue partial saving.");
				}

				int index = 0;
				for (int i = 0; i < areaHeight; i++)
				{
					int startIndex = ((top + i) * width + left) * PixelSize;

					int bytesCount;
					// `index` runs on across rows, because `pixels` holds the area rows back to
					// back.
					for (int bytesLeft = initialBytesLeft; bytesLeft > 0; bytesLeft -= bytesCount)
					{
						bytesCount = msMath.min(bytesLeft, colorValuesLength);
						for (int colorValuesIndex = 0; colorValuesIndex < bytesCount; colorValuesIndex += PixelSize)
						{
							int colorArgb = pixels[index++];
							ByteConverter.writeBigEndianBytesInt32(colorArgb, colorValues, colorValuesIndex);
						}

						// seek from the beginning of the stream
						getDataStreamContainer().seek(startIndex, 0);
						getDataStreamContainer().write(colorValues, 0, bytesCount);

						startIndex += bytesCount;
					}
				}
			}
		}
	}

	/**
	 * Initializes image data
	 */
	private void initialize()
	{
		// `colorsCount` is the pixel count. It is widened to long before it is multiplied by 4 for
		// the stream size, so large images keep their full byte count.
		final int colorsCount = this.width * this.height;
		// With cache type 1 the in-memory arrays are skipped entirely and the pixels live only in
		// the stream.
		if (Cache.getCacheType() == 1)
		{
			setDataStreamContainer(Cache.allocate((long) colorsCount * PixelSize));
		}
		else
		{
			// An OutOfMemoryError from the allocation is caught and ignored, leaving `colors` null
			// so the next store is tried.
			try
			{
				// In a test mode the int array is skipped and the next storage is tried.
				if (allocateTestMode == AllocateTestMode.RegularMode)
				{
					this.colors = new int[colorsCount];
				}
			}
			catch (java.lang.OutOfMemoryError ex)
			{
			}

			// The byte array is tried only when no int array exists. The stream is the last resort
			// when neither array was created.
			if (this.colors == null)
			{
				final int bytesCount = colorsCount * PixelSize;
				try
				{
					if (allocateTestMode == AllocateTestMode.ByteArrayMode)
					{
						this.bytes = new byte[bytesCount];
					}
				}
				catch (java.lang.OutOfMemoryError ex)
				{
				}

				if (this.bytes == null)
				{
					setDataStreamContainer(Cache.allocate((long) colorsCount * PixelSize));
				}
			}
		}
	}

	/**
	 * Simple data loader
	 */
	private static class CacheDataLoader implements IRasterImageArgb32PixelLoader
	{
		/**
		 * Cached image
		 */
		private final CacheImage image;

		/**
		 * Initializes a new instance of the {@link CacheDataLoader} class.
		 *
		 * @param image Cache inner image
		 */
		public CacheDataLoader(CacheImage image)
		{
			this.image = image;
		}

		@Override
		public boolean isRawDataAvailable()
		{
			// raw data is not supported
			return false;
		}

		@Override
		public RawDataSettings getRawDataSettings()
		{
			throw new NotImplementedException();
		}

		@Override
		public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
		{
			// Rejects the request before allocating the result array when the pixel count exceeds
			// a positive configured limit. A limit of zero or below disables the check.
			int totalPixels = rectangle.getWidth() * rectangle.getHeight();
			if ((ColorHelper.getMaxAllowedAllocation() > 0) && (totalPixels > ColorHelper.getMaxAllowedAllocation()))
			{
				throw new OutOfMemoryException();
			}

			int left = rectangle.getLeft();
			int right = rectangle.getRight();
			int top = rectangle.getTop();
			int bottom = rectangle.getBottom();
			int height = rectangle.getHeight();
			int width = rectangle.getWidth();

			int[] pixels = new int[totalPixels];
			// Mirrors the save path. A full-width area is read as one contiguous run, and other
			// areas are read row by row with the image width as stride.
			if (left == 0 && right == image.width)
			{
				if (image.colors != null)
				{
					// get fast data
					int count = right * height;
					int start = top * right;
					System.arraycopy(image.colors, start, pixels, 0, count);
				}
				else if (image.bytes != null)
				{
					// get fast data
					int count = right * height;
					int startIndex = top * right * PixelSize;

					for (int i = 0; i < count; i++)
					{
						int colorArgb = ByteConverter.fromBigEndianToInt32(image.bytes, startIndex);

						pixels[i] = colorArgb;
						startIndex += PixelSize;
					}
				}
				else
				{
					// allocate buffer and read pixel data from the stream;
					final int count = right * height;
					int bytesLeft = count * PixelSize;
					final byte[] colorValues = BufferHelper.allocate(bytesLeft);
					// Rounded down to whole pixels, like the save path, so a sub-pixel buffer is
					// rejected instead of looping without progress.
					int colorValuesLength = (colorValues.length / PixelSize) * PixelSize;
					if (colorValuesLength == 0)
					{
						throw new OutOfMemoryException("The buffer allocated is too small to continue partial loading.");
					}

					int startIndex = top * right * PixelSize;
					int index = 0;
					while (bytesLeft > 0)
					{
						int readCount = msMath.min(bytesLeft, colorValuesLength);
						image.getDataStreamContainer().seek(startIndex, 0);
						// A short read means the stream holds fewer bytes than the area needs, so
						// loading stops instead of returning partly filled pixels.
						if (image.getDataStreamContainer().read(colorValues, 0, readCount) != readCount)
						{
							throw new ImageException("Cannot read the cached color data. Cannot continue execution.");
						}

						// The decode loop uses the size of this chunk, so a final chunk shorter
						// than the buffer converts only the bytes just read.
						colorValuesLength = readCount;
						startIndex += readCount;
						bytesLeft -= readCount;

						for (int colorValuesIndex = 0; colorValuesIndex < colorValuesLength; colorValuesIndex += PixelSize)
						{
							int colorArgb = ByteConverter.fromBigEndianToInt32(colorValues, colorValuesIndex);

							pixels[index++] = colorArgb;
						}

					}
				}
			}
			else
			{
				if (image.colors != null)
				{
					// get fast data
					int start = top * image.width + left;
					for (int i = 0; i < height; i++)
					{
						System.arraycopy(image.colors, start, pixels, i * width, width);
						start += image.width;
					}
				}
				else if (image.bytes != null)
				{
					int index = 0;
					for (int i = 0; i < height; i++)
					{
						int start = ((top + i) * image.width + left) * PixelSize;
						for (int j = 0; j < width; j++)
						{
							int colorArgb = ByteConverter.fromBigEndianToInt32(image.bytes, start);
							pixels[index++] = colorArgb;
							start += PixelSize;
						}
					}
				}
				else
				{
					int initialBytesLeft, maxLength, index;
					{
						// allocate buffer and read pixel data from the stream;
						int count = width;
						// The scratch buffer is sized for one area row.
						initialBytesLeft = count * PixelSize;
					}

					// init temporary variables
					byte[] colorValues = BufferHelper.allocate(initialBytesLeft);
					
					maxLength = (colorValues.length / PixelSize) * PixelSize;
					if (maxLength == 0)
					{
						throw new OutOfMemoryException("The buffer allocated is too small to continue partial loading.");
					}

					index = 0;
					for (int i = 0; i < height; i++)
					{
						// Byte count, stream offset and chunk size are reset for each row, while
						// `index` keeps counting across rows into `pixels`.
						int bytesLeft = initialBytesLeft;
						int startIndex = ((top + i) * image.width + left) * PixelSize;
						int colorValuesLength = maxLength;

						// read bytes
						while (bytesLeft > 0)
						{
							int readCount = msMath.min(bytesLeft, colorValuesLength);
							image.getDataStreamContainer().seek(startIndex, 0);
							if (image.getDataStreamContainer().read(colorValues, 0, readCount) != readCount)
							{
								throw new ImageException("Cannot read the cached color data. Cannot continue execution.");
							}

							startIndex += readCount;
							bytesLeft -= readCount;
							colorValuesLength = readCount;

							for (int colorValuesIndex = 0; colorValuesIndex < colorValuesLength; colorValuesIndex += PixelSize)
							{
								int colorArgb = ByteConverter.fromBigEndianToInt32(colorValues, colorValuesIndex);

								pixels[index++] = colorArgb;
							}
						}
					}
				}
			}

			// Only images that have a palette get this step. Each loaded pixel is replaced by its
			// nearest palette color before it is delivered.
			if (image.getPalette() != null)
			{
				// get nearest colors
				doPaletteConvert(pixels);
			}
			// Passes the area, its pixels, the top-left location and the right/bottom corner to
			// the consumer in a single call.
			partialLoader.process(rectangle.Clone(), pixels, rectangle.getLocation().Clone(), new Point(right, bottom));
		}

		@Override
		public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
		{
			throw new NotImplementedException();
		}

		/**
		 * Convert pixels to palette color
		 *
		 * @param pixels Image pixels
		 */
		private void doPaletteConvert(int[] pixels)
		{
			// The palette hash is built once per call and reused for every pixel in the array.
			int len = pixels.length;

			final IColorPalette palette = image.getPalette();
			RgbEntriesPaletteHash paletteHash = new RgbEntriesPaletteHash(palette);
			for (int i = 0; i < len; i++)
			{
				pixels[i] = palette.getArgb32Color(paletteHash.getNearestColorIndex(pixels[i]));
			}
		}
	}
}
