package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.DisposableObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterCachedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImagePixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RgbEntriesPaletteHash;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors.LzwVariableWidthBlockEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.GifImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifFrameBlockDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.GifImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.IGifBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

public final class GifFrameBlock extends RasterCachedImage implements IGifBlock
{
	public static final int EXTENSION_LABEL = 44;
	public static final int IMAGE_DESCRIPTOR_SIZE = 10;
	private byte lzwCodeStartSize;
	private int width;
	private int height;
	private int left;
	private int top;
	private byte flags;

	/** 
	 Creates new instance of the GifFrameBlock class.
	 
	 @param width Width of the uncompressed pixels of the frame.
	 @param height Height of the uncompressed pixels of the frame.
	*/
	public GifFrameBlock(int width, int height)
	{
		this(0, 0, width, height);
	}

	/** 
	 Initializes new instance of the GifFrameBlock class.
	 
	 @param left X coordinate of the top left corner of the frame image.
	 @param top Y coordinate of the top left corner of the frame image.
	 @param width Width of the uncompressed pixels of the frame.
	 @param height Height of the uncompressed pixels of the frame.
	*/
	public GifFrameBlock(int left, int top, int width, int height)
	{
		this(null, left, top, width, height, null, false, false, (byte)8);
	}

	/** 
	 Initializes new instance of GifFrameBlock class.
	 
	 @param left X coordinate of the top left corner of the frame image.
	 @param top Y coordinate of the top left corner of the frame image.
	 @param width Width of the uncompressed pixels of the frame.
	 @param height Height of the uncompressed pixels of the frame.
	 @param colorPalette The color palette to apply to the frame. Null means that a global color palette 
	 of the image will be used.
	 @param isPaletteSorted Colors in the color palette are sorted in order of "decreasing importance".
	 @param isGifFrameInterlaced The bitmap IGifBlock is interlaced.
	 @param bitsPerPixel The start amount of bits per pixel for different codes.
	*/
	public GifFrameBlock(int left, int top, int width, int height, IColorPalette colorPalette, boolean isPaletteSorted, boolean isGifFrameInterlaced, byte bitsPerPixel)
	{
		this(null, left, top, width, height, colorPalette, isPaletteSorted, isGifFrameInterlaced, bitsPerPixel);
	}

	/** 
	 Initializes new instance of the GifFrameBlock class.
	 Creates from raster image compatible with GIF specifications.
	 
	 @param image The raster image compatible with GIF specifications.
	 Colors count of its palette should be a power of two.
	*/
	public GifFrameBlock(RasterImage image)
	{
		this(image, 0, 0, false, false, (byte)8);
	}

	/** 
	 Creates from raster image compatible with GIF specifications.
	 
	 @param image The raster image compatible with GIF specifications.
	 @param left X coordinate of the top left corner of the frame image.
	 @param top Y coordinate of the top left corner of the frame image.
	*/
	public GifFrameBlock(RasterImage image, int left, int top)
	{
		this(image, left, top, false, false, (byte)8);
	}

	/** 
	 Initializes new instance of the GifFrameBlock class.
	 
	 @param image The raster image compatible with GIF specifications.
	 @param left X coordinate of the top left corner of the frame image.
	 @param top Y coordinate of the top left corner of the frame image.
	 @param isPaletteSorted <c>true</c> if colors in the color palette are sorted in order of "decreasing importance"; <c>false</c> otherwise.
	 @param isGifFrameInterlaced <c>true</c> if the frame pixels are interlaced; <c>false</c> otherwise.
	 @param lzwCodeSize The start amount of bits per pixel for different codes. Values above 8 are limited to 8 and
	 values below 2 are raised to 2.
	*/
	public GifFrameBlock(RasterImage image, int left, int top, boolean isPaletteSorted, boolean isGifFrameInterlaced, byte lzwCodeSize)
	{
		if (image == null)
		{
			throw new ArgumentNullException("image");
		}

		initialize(new RasterImagePixelLoader(image), left, top, isPaletteSorted, isGifFrameInterlaced, lzwCodeSize);
	}

	public GifFrameBlock(GifFrameBlockDataReader dataReader, int left, int top, int width, int height, IColorPalette colorPalette, boolean isPaletteSorted, boolean isGifFrameInterlaced, byte lzwCodeSize)
	{
		super(colorPalette);
		initialize(colorPalette, left, top, width, height, isPaletteSorted, isGifFrameInterlaced, lzwCodeSize);

		// Without a reader the frame has no data loader. With one, the reader is linked back to
		// this frame so it can read frame properties while loading.
		if (dataReader != null)
		{
			setDataLoader(dataReader);
			dataReader.setGifFrameBlock(this);
		}
	}

	/** 
	 Gets width of the bitmap.
	*/
	@Override
	public int getWidth()
	{
		return this.width;
	}

	/** 
	 Gets height of the bitmap.
	*/
	@Override
	public int getHeight()
	{
		return this.height;
	}

	/** 
	 Gets start lzwCode size
	*/
	@Override
	public int getBitsPerPixel()
	{
		verifyNotDisposed();
		// The stored byte is read as unsigned, giving a value in 2 to 8.
		return this.lzwCodeStartSize & 0xFF;
	}

	public boolean getInterlaced()
	{
		verifyNotDisposed();
		return (this.flags & 0x40) != 0;
	}

	public void setInterlaced(boolean value)
	{
		verifyNotDisposed();
		byte flags = this.flags;

		if (value)
		{
			flags |= 0x40;
		}
		else
		{
			flags &= (byte)0xBF;
		}

		this.flags = flags;
	}

	/** 
	 Gets the value indicating whether palette of the frame is sorted.
	*/
	public boolean isPaletteSorted()
	{
		verifyNotDisposed();
		return (this.flags & 0x20) != 0;
	}

	public void setPaletteSorted(boolean value)
	{
		verifyNotDisposed();
		byte flags = this.flags;

		if (value)
		{
			flags |= 0x20;
		}
		else
		{
			flags &= (byte)0xDF;
		}

		this.flags = flags;
	}

	/** 
	 Gets the GIF frame bits per pixel. This value is a start code size for LZW compression.
	*/
	public byte getGifFrameBitsPerPixel()
	{
		verifyNotDisposed();
		return this.lzwCodeStartSize;
	}

	/** 
	 Sets the GIF frame bits per pixel. This value is a start code size for LZW compression.
	*/
	public void setGifFrameBitsPerPixel(byte value)
	{
		verifyNotDisposed();
		// Enforces the LZW start code size range of 2 to 8; the constructor clamps to this range
		// instead of throwing.
		if ((value & 0xFF) > 8)
		{
			throw new ArgumentOutOfRangeException("value", "Too big bits per pixel. The maximal allowed is 8 bits.");
		}
		else if ((value & 0xFF) < 2)
		{
			throw new ArgumentOutOfRangeException("value", "Too small bits per pixel. The minimal allowed is 2 bits.");
		}

		this.lzwCodeStartSize = value;
	}

	/** 
	 Gets x coordinate of the top-left corner of the Gif image block.
	*/
	public int getLeft()
	{
		verifyNotDisposed();
		return this.left;
	}

	public void setLeft(int value)
	{
		verifyNotDisposed();
		this.left = value;
	}

	/** 
	 Gets y coordinate of the top-left corner of the Gif image block.
	*/
	public int getTop()
	{
		verifyNotDisposed();
		return this.top;
	}

	public void setTop(int value)
	{
		verifyNotDisposed();
		this.top = value;
	}

	/** 
	 Gets the flags of the GIF frame.
	*/
	public byte getFlags()
	{
		verifyNotDisposed();
		return this.flags;
	}

	public void setFlags(byte value)
	{
		verifyNotDisposed();
		if (this.flags != value)
		{
			// Bit 0x80 marks a local palette and must agree with whether this frame has one;
			// otherwise the saved header would contradict the palette that follows.
			if ((value & 0x80) > 0 && getPalette() == null)
			{
				{
					throw new ArgumentOutOfRangeException("value", "The flags are incorrect since palette is not present but flags indicate it is.");
				}
			}

			if ((value & 0x80) == 0 && getPalette() != null)
			{
				{
					throw new ArgumentOutOfRangeException("value", "The flags are incorrect since palette is present but flags indicate it is not.");
				}
			}

			// The low 3 bits give the palette size as 2 << n, so n = 0 means 2 entries and n = 7
			// means 256. A present palette must match it exactly.
			if (getPalette() != null && getPalette().getEntriesCount() != 2 << (value & 7))
			{
				{
					throw new ArgumentOutOfRangeException("value", "The flags are incorrect since palette entries count do not correspond to flags entries count.");
				}
			}

			this.flags = value;
		}
	}

	/** 
	 Gets GifControlBlock of Gif image block. Null if there is no such block
	 in the image.
	*/
	public GifGraphicsControlBlock getControlBlock()
	{
		GifGraphicsControlBlock block = null;
		if (Operators.is(getContainer(), GifImage.class))
		{
			IGifBlock[] blocks = Operators.as(getContainer(), GifImage.class).getBlocks();
			for (int i = 0; i < blocks.length; i++)
			{
				if (blocks[i] == this)
				{
					if (i > 0)
					{
						IGifBlock previousBlock = blocks[i - 1];
						if (Operators.is(previousBlock, GifGraphicsControlBlock.class))
						{
							block = (GifGraphicsControlBlock)((previousBlock instanceof GifGraphicsControlBlock) ? previousBlock : null);
							break;
						}
					}

					break;
				}
			}
		}

		return block;
	}

	/** 
	 Gets the value indicating whether GIF frame contains transparent colors.
	*/
	@Override
	public boolean hasTransparentColor()
	{
		GifGraphicsControlBlock controlBlock = getControlBlock();
		if (controlBlock == null)
		{
			return false;
		}

		return controlBlock.hasTransparentColor();
	}

	/** 
	 Sets the value indicating whether the frame contains transparent colors.
	*/
	@Override
	public void setTransparentColor(boolean value)
	{
		// Without an owning GifImage there is nowhere to insert a control block, so the call
		// throws.
		if (getControlBlock() != null)
		{
			getControlBlock().setTransparentColor(value);
		}
		else if (Operators.is(getContainer(), GifImage.class))
		{
			IGifBlock[] blocks = Operators.as(getContainer(), GifImage.class).getBlocks();
			for (int i = 0; i < blocks.length; i++)
			{
				if (blocks[i] == this)
				{
					GifImage gifImage = Operators.as(getContainer(), GifImage.class);
					GifGraphicsControlBlock controlBlock = new GifGraphicsControlBlock();
					controlBlock.setTransparentColor(value);
					// Inserting at this frame's index puts the new control block directly before
					// the frame. The loop does not stop after the insert, so it keeps scanning the
					// shifted array.
					gifImage.insertBlock(i, controlBlock);
				}
			}
		}
		else
		{
			throw new FrameworkException("The block does not belong to any image and transparent color could not be set.");
		}
	}

	/** 
	 Gets the transparent ARGB color of the frame.
	*/
	@Override
	public int getTransparentColor()
	{
		GifGraphicsControlBlock controlBlock = getControlBlock();
		if (controlBlock == null)
		{
			return 0;
		}

		IColorPalette colorPalette = getColorPalette();
		// An index outside the palette yields 0, the same as having no control block.
		if (colorPalette != null && (controlBlock.getTransparentColorIndex() & 0xFF) < colorPalette.getEntriesCount())
		{
			return colorPalette.getArgb32Color(controlBlock.getTransparentColorIndex() & 0xFF);
		}

		return 0;
	}

	/** 
	 Sets the transparent ARGB color of the frame.
	*/
	@Override
	public void setTransparentColor(int value)
	{
		GifGraphicsControlBlock controlBlock = getControlBlock();
		// Check whether the previous block is graphics control block. If not then insert new control block
		// before this block.
		IColorPalette colorPalette = getColorPalette();
		int argb32Value = value;
		if (controlBlock == null)
		{
			if (Operators.is(getContainer(), GifImage.class))
			{
				IGifBlock[] blocks = Operators.as(getContainer(), GifImage.class).getBlocks();
				for (int i = 0; i < blocks.length; i++)
				{
					if (blocks[i] == this)
					{
						GifImage gifImage = Operators.as(getContainer(), GifImage.class);
						GifGraphicsControlBlock block = new GifGraphicsControlBlock();
						// This path assumes a resolvable palette; getColorPalette throws when
						// neither the frame nor the image has one. The color is stored as its
						// nearest palette index.
						block.setTransparentColorIndex((byte)(colorPalette.getNearestColorIndex(argb32Value)));
						block.setTransparentColor(true);
						gifImage.insertBlock(i, block);
						return;
					}
				}
			}
			else
			{
				throw new FrameworkException("The block does not belong to any image and transparent color could not be set.");
			}
		}

		// When a control block already exists, only the index is updated; the transparency flag is
		// left as it is.
		if (colorPalette != null)
		{
			controlBlock.setTransparentColorIndex((byte)(colorPalette.getNearestColorIndex(argb32Value)));
		}
	}

	/**
	 * The frame palette takes priority over the container palette. It throws instead of returning
	 * null, so callers never get a null palette.
	 */
	public static IColorPalette getColorPalette(IColorPalette framePalette, IColorPalette containerPalette)
	{
		IColorPalette colorPalette = null;

		if (framePalette != null)
		{
			colorPalette = framePalette;
		}
		else if (containerPalette != null)
		{
			colorPalette = containerPalette;
		}

		if (colorPalette == null)
		{
			throw new GifImageException("Cannot work with GIF frame pixels since palette is not present neither in GIF image nor in GIF frame. Tip: setup color palette first.");
		}

		return colorPalette;
	}

	public static byte createFlags(IColorPalette colorPalette, boolean isPaletteSorted, boolean isGifFrameInterlaced)
	{
		byte flags = 0;

		if (colorPalette != null)
		{
			// One entry cannot be written as 2 << n, and the loop below would not catch it,
			// because 1 is not greater than 2.
			if (colorPalette.getEntriesCount() == 1)
			{
				throw new ArgumentOutOfRangeException("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
			}

			int entriesCount = colorPalette.getEntriesCount();
			byte count = 0;

			// Finds n with entries = 2 << n by halving down to 2, rejecting any odd count on the
			// way. For 16 entries: 16, 8, 4, 2 gives n = 3. A zero-entry palette skips the loop
			// and gives n = 0 with the palette bit set.
			while (entriesCount > 2)
			{
				if ((entriesCount & 1) == 1)
				{
					throw new ArgumentOutOfRangeException("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
				}

				entriesCount >>= 1;
				count++;
			}

			flags |= count;
			// 0x80 marks a local palette; 0x20 is the sorted bit and 0x40 the interlace bit, the
			// same masks used by the accessors.
			flags |= 0x80;
		}

		if (isPaletteSorted)
		{
			flags |= 0x20;
		}

		if (isGifFrameInterlaced)
		{
			flags |= 0x40;
		}

		return flags;
	}

	/**
	 * Writes the image descriptor: separator byte 44, then left, top, width and height as 16-bit
	 * values, then the flags, for IMAGE_DESCRIPTOR_SIZE = 10 bytes. Values are truncated to 16
	 * bits.
	 */
	static void saveGifFrameHeader(StreamContainer streamContainer, Rectangle blockRectangle, byte flags)
	{
		streamContainer.writeByte((byte)EXTENSION_LABEL);
		streamContainer.write(BitConverter.getBytesUInt16(blockRectangle.getLeft() & 0xFFFF));
		streamContainer.write(BitConverter.getBytesUInt16(blockRectangle.getTop() & 0xFFFF));
		streamContainer.write(BitConverter.getBytesUInt16(blockRectangle.getWidth() & 0xFFFF));
		streamContainer.write(BitConverter.getBytesUInt16(blockRectangle.getHeight() & 0xFFFF));
		streamContainer.writeByte(flags);
	}

	/** 
	 Saves the specified image into the Gif format.
	 
	 @param rasterImage The image to get data from.
	 @param streamContainer The stream to write data to.
	 @param palette The color palette.
	 @param lzwCodeStartSize The LZW start code size.
	 @param interlaced The value indicating whether image data should be interlaced.
	*/
	static void saveGif(RasterImage rasterImage, StreamContainer streamContainer, IColorPalette palette, byte lzwCodeStartSize, boolean interlaced)
	{
		if (palette == null)
		{
			throw new ArgumentNullException("palette");
		}

		// The LZW minimum code size byte must come right before the compressed data.
		streamContainer.writeByte(lzwCodeStartSize);
		encodePixels(rasterImage, streamContainer, palette, lzwCodeStartSize, interlaced);
	}

	@Override
	protected void saveData(Stream stream)
	{
		verifyNotDisposed();
		StreamContainer streamContainer = new StreamContainer(stream);
		try
		{
			// Order matters: descriptor, then the local palette only if present, then the image
			// data, matching what the flags declare.
			saveGifFrameHeader(streamContainer, new Rectangle(this.left, this.top, this.width, this.height), this.flags);
			IColorPalette palette = getPalette();
			if (palette != null)
			{
				GifHelper.savePalette(streamContainer, palette);
			}
			// Encodes with the effective palette, so a frame without its own palette uses the
			// container's. If neither has one, this throws.
			saveGif(this, streamContainer, getColorPalette(), this.lzwCodeStartSize, getInterlaced());
		}
		finally
		{
			if (streamContainer != null)
			{
				streamContainer.dispose();
			}
		}
	}

	@Override
	protected void updateDimensions(int newWidth, int newHeight)
	{
		this.width = newWidth;
		this.height = newHeight;
	}

	@Override
	protected void onPaletteChanged(IColorPalette oldPalette, IColorPalette newPalette)
	{
		// Rebuilds the flags from the new palette while keeping the sorted and interlace bits, so
		// the palette bit and size bits always follow the palette.
		this.flags = createFlags(newPalette, (this.flags & 0x20) > 0, (this.flags & 0x40) > 0);
		super.onPaletteChanged(oldPalette, newPalette);
	}

	private static void encodePixels(RasterImage rasterImageToLoadPixelsFrom, StreamContainer streamContainer, IColorPalette colorPalette, byte lzwCodeStartSize, boolean interlaced)
	{
		PartialEncoder encoder = new PartialEncoder(rasterImageToLoadPixelsFrom, streamContainer, colorPalette, lzwCodeStartSize & 0xFF, rasterImageToLoadPixelsFrom.getWidth(), rasterImageToLoadPixelsFrom.getHeight());
		try
		{
			if (interlaced)
			{
				PartialProcessor.processInterlaced(rasterImageToLoadPixelsFrom.getBounds().Clone(), rasterImageToLoadPixelsFrom.getWidth(), rasterImageToLoadPixelsFrom.getHeight(), encoder);
			}
			else
			{
				PartialProcessor.process(rasterImageToLoadPixelsFrom.getBounds().Clone(), encoder);
			}
		}
		finally
		{
			encoder.dispose();
		}
	}

	private IColorPalette getColorPalette()
	{
		IColorPalette containerPalette = null;
		if (getContainer() != null)
		{
			containerPalette = getContainer().getPalette();
		}

		return getColorPalette(getPalette(), containerPalette);
	}

	private void initialize(IColorPalette colorPalette, int left, int top, int width, int height, boolean isPaletteSorted, boolean isGifFrameInterlaced, byte lzwCodeSize)
	{
		this.flags = createFlags(colorPalette, isPaletteSorted, isGifFrameInterlaced);
		this.left = left;
		this.top = top;
		// Out-of-range code sizes are clamped here, to between 2 and 8, while the setter throws
		// for the same values.
		if ((lzwCodeSize & 0xFF) > 8)
		{
			this.lzwCodeStartSize = (byte)8;
		}
		else if ((lzwCodeSize & 0xFF) < 2)
		{
			this.lzwCodeStartSize = (byte)2;
		}
		else
		{
			this.lzwCodeStartSize = lzwCodeSize;
		}

		this.width = width;
		this.height = height;
	}

	private void initialize(RasterImagePixelLoader rasterImagePixelLoader, int left, int top, boolean isPaletteSorted, boolean isGifFrameInterlaced, byte lzwCodeSize)
	{
		try
		{
			initialize(rasterImagePixelLoader.getRasterImage().getPalette(), left, top, rasterImagePixelLoader.getRasterImage().getWidth(), rasterImagePixelLoader.getRasterImage().getHeight(), isPaletteSorted, isGifFrameInterlaced, lzwCodeSize);
			// The palette is set after the fields are initialized; the palette change handler then
			// recomputes the flags from it.
			setPalette(rasterImagePixelLoader.getRasterImage().getPalette());
			setDataLoader(rasterImagePixelLoader);
		}
		catch (RuntimeException ex)
		{
			rasterImagePixelLoader.dispose();
			throw ex;
		}
	}

	private static class PartialEncoder extends DisposableObject implements IPartialProcessor, IPartialArgb32PixelLoader, IAdvancedBufferProcessor, IPartialRawDataLoader
	{
		private final StreamContainer writeStream;
		private final IColorPalette colorPalette;
		private final RgbEntriesPaletteHash paletteHash;
		private final LzwVariableWidthBlockEncoder encoder;
		private final int height;
		private byte[] buffer = null;
		private final RasterImage frame;
		private int bufferOffset;
		private int expectedPixels;

		public PartialEncoder(RasterImage frame, StreamContainer streamContainer, IColorPalette colorPalette, int lzwCodeStartSize, int width, int height)
		{
			this.frame = frame;
			this.colorPalette = colorPalette;
			this.paletteHash = new RgbEntriesPaletteHash(colorPalette);
			// A separate container over the same stream, rewound to its start, receives the
			// encoded blocks; disposing it in releaseManagedResources leaves the caller's
			// container open.
			this.writeStream = new StreamContainer(streamContainer.getStream());
			this.writeStream.seekBegin();
			this.encoder = new LzwVariableWidthBlockEncoder(this, lzwCodeStartSize);
			this.encoder.startEncoding();
			this.height = height;
			// Total pixel count used to detect the last chunk. For 100 by 50 this is 5000, and
			// that is also the index buffer size for non-native sources.
			this.expectedPixels = width * height;
			// The index buffer is needed only for the ARGB path; on the native path it stays null
			// and the ARGB process overload must not be used.
			if (!isNativeGif())
			{
				buffer = BufferHelper.allocate(expectedPixels);
			}
		}

		@Override
		public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
		{
			// Fills the index buffer from the ARGB chunk, possibly across several passes: each
			// time the buffer fills it is LZW-encoded and reset, so a chunk larger than the free
			// space is split rather than dropped. Colors map to the nearest palette index through
			// the hash, so non-palette colors are quantized, never rejected.
			int count = msMath.min(buffer.length - bufferOffset, pixels.length);
			int index = 0;
			do
			{
				for (int i = 0; i < count; i++)
				{
					int pixel = pixels[index++];
					buffer[bufferOffset++] = (byte)paletteHash.getNearestColorIndex(pixel);
				}
				if (buffer.length - bufferOffset == 0) // buffer is full
				{
					encoder.encode(buffer, bufferOffset);
					bufferOffset = 0;
				}

				count = msMath.min(buffer.length - bufferOffset, pixels.length - index);
			} while (count > 0);

			// The whole chunk length is subtracted, and encoding is finished only when the count
			// lands exactly on zero. If the loaded chunks overshoot the width times height total,
			// finishEncoding is never called.
			expectedPixels -= pixels.length;
			if (expectedPixels == 0)
			{
				// Flushes the partial tail of the buffer before the end marker; without it the
				// last bufferOffset pixels would be lost.
				encoder.encode(buffer, bufferOffset);
				encoder.finishEncoding(height);
			}
		}

		@Override
		public void process(Rectangle rectangle, byte[] data, Point start, Point end)
		{
			// Raw data from a native GIF reader is already palette indices, so it goes straight to
			// the encoder with no color mapping or buffering.
			encoder.encode(data, data.length);
			expectedPixels -= data.length;
			if (expectedPixels == 0)
			{
				encoder.finishEncoding(height);
			}
		}

		@Override
		public void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions)
		{
			throw new NotImplementedException();
		}

		@Override
		public void finishRow()
		{
		}

		@Override
		public void finishRows(int rowsCount)
		{
		}

		@Override
		public void processBuffer(byte[] buffer, int bufferLength)
		{
			writeStream.write(buffer, 0, bufferLength);
		}

		@Override
		public void process(Rectangle areaToProcess)
		{
			// A frame that still has its GIF reader re-encodes its stored indices directly; any
			// other image is loaded as ARGB and mapped to the palette.
			if (isNativeGif())
			{
				GifFrameBlockDataReader dataLoader = (GifFrameBlockDataReader)((GifFrameBlock)frame).getDataLoader();
				dataLoader.loadRawData(areaToProcess.Clone(), this);
			}
			else
			{
				frame.loadPartialArgb32Pixels(areaToProcess.Clone(), this);
			}
		}

		@Override
		protected void releaseManagedResources()
		{
			writeStream.dispose();
			super.releaseManagedResources();
		}

		private boolean isNativeGif()
		{
			boolean isNativeGif = Operators.is(frame, GifFrameBlock.class)
				&& Operators.is(Operators.as(frame, GifFrameBlock.class).getDataLoader(), GifFrameBlockDataReader.class);
			return isNativeGif;
		}
	}
}
