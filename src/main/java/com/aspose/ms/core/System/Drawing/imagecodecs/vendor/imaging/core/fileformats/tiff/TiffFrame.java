package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PartialPixelSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterCachedImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImagePixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.TransparentColorRenderProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif.ExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

/// <summary>
/// Represents a frame in a Tiff multipage image.
/// </summary>
public final class TiffFrame extends RasterCachedImage
{
	private TiffOptions frameOptions;

	private int height;

	private int width;

	private ExifData exifData;

	/// <summary>
	/// Initializes a new instance of the <see cref="TiffFrame"/> class.
	/// </summary>
	/// <param name="image">The image to load pixels from.</param>
	public TiffFrame(RasterImage image)
	{
		this(image, new TiffOptions(0));
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TiffFrame"/> class.
	/// </summary>
	/// <param name="image">The image to load pixels from.</param>
	/// <param name="options">The options.</param>
	/// <exception cref="ArgumentNullException">options</exception>
	public TiffFrame(RasterImage image, TiffOptions options)
	{
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}

		initialize(new RasterImagePixelLoader(image), options);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TiffFrame"/> class.
	/// </summary>
	/// <param name="options">The options.</param>
	/// <param name="width">The width.</param>
	/// <param name="height">The height.</param>
	/// <exception cref="ArgumentNullException">options</exception>
	public TiffFrame(TiffOptions options, int width, int height)
	{
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}

		this.frameOptions = options;
		this.width = width;
		this.height = height;
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="TiffFrame"/> class.
	/// </summary>
	/// <param name="options">The options.</param>
	/// <param name="width">The width.</param>
	/// <param name="height">The height.</param>
	/// <param name="dataReader">The data reader.</param>
	/// <exception cref="ArgumentNullException">options</exception>
	public TiffFrame(TiffOptions options, int width, int height, IRasterImageArgb32PixelLoader dataReader)
	{
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}

		this.frameOptions = options;
		this.width = width;
		this.height = height;
		if (dataReader != null)
		{
			setDataLoader(dataReader);
		}
	}

	/// <summary>
	/// Gets the number of bits per pixel.
	/// </summary>
	@Override
	public final int getBitsPerPixel()
	{
		verifyNotDisposed();
		return getFrameOptions().getBitsPerPixel();
	}

	/// <summary>
	/// Gets the options.
	/// </summary>
	public TiffOptions getFrameOptions()
	{
		verifyNotDisposed();
		return frameOptions;
	}

	/// <summary>
	/// Gets the height of the rasterized image.
	/// </summary>
	/// <value>
	/// The height.
	/// </value>
	@Override
	public final int getHeight()
	{
		return height;
	}

	/// <summary>
	/// Gets the width of the rasterized image.
	/// </summary>
	/// <value>
	/// The width.
	/// </value>
	@Override
	public final int getWidth()
	{
		return width;
	}

	/// <summary>
	/// Gets the EXIF data for this frame
	/// </summary>
	public ExifData getExifData()
	{
		return exifData;
	}

	public void setExifData(ExifData value)
	{
		exifData = value;
	}

	/// <summary>
	/// Copy existing frame.
	/// </summary>
	public static TiffFrame copyFrame(TiffFrame tiffFrame)
	{
		if (tiffFrame == null)
		{
			throw new ArgumentNullException("tiffFrame");
		}

		TiffOptions newOptions = new TiffOptions(tiffFrame.frameOptions);
		TiffFrame newFrame = new TiffFrame(newOptions, tiffFrame.width, tiffFrame.height);

		if (tiffFrame.getDataLoader() != null)
		{
			newFrame.setDataLoader(tiffFrame.getDataLoader());
		}
		else
		{
			// With no data loader, pixels are copied eagerly into the new frame; otherwise the two
			// frames share the same loader.
			tiffFrame.loadPartialArgb32Pixels(tiffFrame.getBounds().Clone(), new PartialPixelSaver(newFrame));
		}

		return newFrame;
	}

	/// <summary>
	/// Creates a frame from an existing frame and the given options.
	/// </summary>
	public static TiffFrame createFrameFrom(TiffFrame tiffFrame, TiffOptions options)
	{
		if (tiffFrame == null)
		{
			throw new ArgumentNullException("tiffFrame");
		}

		if (options == null)
		{
			throw new ArgumentNullException("options");
		}

		TiffFrame newFrame = new TiffFrame(options, tiffFrame.width, tiffFrame.height);
		// Pixels are always copied, so the new options can use a different compression than the
		// source frame.
		tiffFrame.loadPartialArgb32Pixels(tiffFrame.getBounds().Clone(), new PartialPixelSaver(newFrame));

		return newFrame;
	}

	private void initialize(RasterImagePixelLoader pixelLoader, TiffOptions options)
	{
		setDataLoader(pixelLoader);
		frameOptions = options;

		width = pixelLoader.getRasterImage().getWidth();
		height = pixelLoader.getRasterImage().getHeight();

		setPalette(pixelLoader.getRasterImage().getPalette());
	}

	/**
	 * Takes encoded bytes from the codec, writes them after the tag area and records the offset
	 * and byte count of each strip.
	 */
	private static class PartialWriter implements IAdvancedBufferProcessor
	{
		private final TiffStream fileStream;

		private final long rowsPerStrip;

		private final long[] stripOffsetsArray;

		private final long[] stripByteCountsArray;

		private final long height;

		private final boolean isLsbFillOrder;

		private long dataOffset;

		private long writtenRowsCount;

		private long currentStripIndex;

		private long currentStripBytes;

		public PartialWriter(TiffStream fileStream, long dataOffset, long height, long rowsPerStrip, boolean isLsbFillOrder)
		{
			this.isLsbFillOrder = isLsbFillOrder;
			this.fileStream = fileStream;
			this.dataOffset = dataOffset;
			// A rows-per-strip of zero means the whole image is one strip.
			this.rowsPerStrip = rowsPerStrip != 0 ? rowsPerStrip : height;

			//calculate strip count.

			long stripsCount = height / this.rowsPerStrip;
			if (height % this.rowsPerStrip != 0)
			{
				stripsCount++;
			}

			// A zero height with nonzero rows-per-strip gives an empty array, and the store into
			// index 0 below then throws.
			this.stripOffsetsArray = new long[(int)stripsCount];
			this.stripByteCountsArray = new long[(int)stripsCount];
			stripOffsetsArray[0] = dataOffset;
			this.height = height;
		}

		/// <summary>
		/// Gets the strip offsets.
		/// </summary>
		public final long[] getStripOffsetsArray()
		{
			return stripOffsetsArray;
		}

		/// <summary>
		/// Gets the strip byte counts.
		/// </summary>
		public final long[] getStripByteCountsArray()
		{
			return stripByteCountsArray;
		}

		/// <summary>
		/// Rows per strip
		/// </summary>
		public final long getRowsPerStrip()
		{
			return rowsPerStrip;
		}

		public final long getDataOffset()
		{
			return dataOffset;
		}

		/// <summary>
		/// Writes a buffer of encoded data to the stream.
		/// </summary>
		@Override
		public final void processBuffer(byte[] buffer, int bufferLength)
		{
			// Fill order 2 stores the low bit first, so each byte is bit-reversed in place in the
			// caller's buffer before it is written.
			if (isLsbFillOrder)
			{
				TiffCodec.reverseBits(buffer, 0, bufferLength);
			}

			// The position is set again before each write, so any seek made between calls has no
			// effect on where data lands.
			fileStream.seek(dataOffset, 0);
			fileStream.write(buffer, 0, bufferLength);
			dataOffset += bufferLength;
			currentStripBytes += bufferLength;
		}

		/// <summary>
		/// Invoked at the end of each row of pixels.
		/// </summary>
		@Override
		public final void finishRow()
		{
			writtenRowsCount++;
			// A strip closes when the row count hits a multiple of rows-per-strip or the final
			// row, which is how a short last strip is closed.
			if (writtenRowsCount % rowsPerStrip == 0 || writtenRowsCount == height)
			{
				stripByteCountsArray[(int)(currentStripIndex++)] = currentStripBytes;
				// No offset is stored past the last strip, so the array is never overrun after the
				// final strip.
				if (currentStripIndex < stripOffsetsArray.length)
				{
					stripOffsetsArray[(int)currentStripIndex] = dataOffset;
				}

				currentStripBytes = 0;
			}
		}

		/// <summary>
		/// Invoked at the end of several rows of pixels.
		/// </summary>
		@Override
		public final void finishRows(int rowsCount)
		{
			writtenRowsCount += rowsCount;
			// A strip boundary is only detected when the running total lands on it exactly; a
			// batch that crosses one leaves those rows in the current strip.
			if (writtenRowsCount % rowsPerStrip == 0 || writtenRowsCount == height)
			{
				stripByteCountsArray[(int)(currentStripIndex++)] = currentStripBytes;
				if (currentStripIndex < stripOffsetsArray.length)
				{
					stripOffsetsArray[(int)currentStripIndex] = dataOffset;
				}

				currentStripBytes = 0;
			}
		}
	}

	/**
	 * Feeds pixel blocks from the loader into the codec and passes the encoded output to a
	 * PartialWriter.
	 */
	private static class PartialSaver implements IPartialArgb32PixelLoader
	{
		private final PartialWriter writer;

		private final TiffCodecDataWriter codec;

		public PartialSaver(TiffOptions frameOptions, long dataOffset, TiffStream fileStream, int width, int height)
		{
			codec = com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffDataWriter.createCompressionObject(frameOptions, width, height);
			long rowsPerStrip = frameOptions.getRowsPerStrip();

			// The writer's height comes from the codec, not from the height argument.
			writer = new PartialWriter(fileStream, dataOffset, this.codec.getHeight(), rowsPerStrip, this.codec.getOptions().getFillOrder() == 2);
		}

		public final PartialWriter getWriter()
		{
			return writer;
		}

		@Override
		public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
		{
			try
			{
				codec.encode(pixels, pixelsRectangle.Clone(), writer);
			}
			catch (OutOfMemoryError exc)
			{
				throw new FrameworkException("Fatal error", exc);
			}
		}
	}

	/// <summary>
	/// Saves the image pixels and tags as a Tiff frame.
	/// </summary>
	/// <param name="imageToLoadPixelsFrom">The image to obtain pixels to Save from.</param>
	/// <param name="fileStream">The stream to save the Tiff image to.</param>
	/// <param name="isLastFrame">if set to <c>true</c> this is the last frame in the image.</param>
	/// <param name="frameOptions">The image options.</param>
	/// <param name="exifData">The image Exif data.</param>
	public static void save(RasterImage imageToLoadPixelsFrom, TiffStream fileStream, boolean isLastFrame, TiffOptions frameOptions, ExifData exifData)
	{
		// This changes the caller's options: size, strip tags and, for JPEG, the subsampling and
		// planar tags.
		frameOptions.validate();
		frameOptions.setImageWidth(imageToLoadPixelsFrom.getWidth());
		frameOptions.setImageLength(imageToLoadPixelsFrom.getHeight());
		if (frameOptions.getCompression() == 7)
		{
			frameOptions.setRowsPerStrip(imageToLoadPixelsFrom.getHeight()); //entire image is one strip

			TiffShortType ycbcrTag = new TiffShortType(530);
			ycbcrTag.setValues(new int[] { 2, 2 });
			TiffShortType planarConfigTag = new TiffShortType(284);
			planarConfigTag.setValues(new int[] { 1 });

			frameOptions.addTag(ycbcrTag);
			frameOptions.addTag(planarConfigTag);
		}

		// Placeholder strip arrays make sure the strip tags exist, so the tag size estimate
		// includes them before the real counts are known.
		frameOptions.setStripByteCounts(new long[] { 0 });
		frameOptions.setStripOffsets(new long[] { 0 });

		if (!frameOptions.isTagPresent(278))
		{
			// When tag 278 is absent it is set to 0xFFFFFFFF, meaning the whole image is one
			// strip.
			frameOptions.setRowsPerStrip(0xFFFFFFFFl);
		}

		TiffDataType[] exifTags = null;
		TiffDataType[] gpsTags = null;
		if (exifData != null)
		{
			exifTags = exifData.getExifTags();
			gpsTags = exifData.getGPSTags();
		}

		TiffTagsSaver tiffTagSaver = new TiffTagsSaver(frameOptions.getTags(), exifTags, gpsTags);
		// Tags are written last, at this position, so their space is reserved and the pixel data
		// starts right after it.
		long tagsOffset = fileStream.getPosition();
		long commonTagsSize = tiffTagSaver.estimateTagsInfoSize();

		//save image pixels
		PartialSaver partialSaver = new PartialSaver(frameOptions, com.aspose.ms.lang.Operators.castToUInt32(com.aspose.ms.lang.Operators.castToUInt32(com.aspose.ms.lang.Operators.castToUInt32(tagsOffset, 11), 10) + com.aspose.ms.lang.Operators.castToUInt32(commonTagsSize, 10), 10), fileStream, imageToLoadPixelsFrom.getWidth(), imageToLoadPixelsFrom.getHeight());
		// The transparent-colour processor sits in front of the saver and passes it the pixels
		// after it has handled the transparent colour.
		if (imageToLoadPixelsFrom.hasTransparentColor())
		{
			TransparentColorRenderProcessor transparentColorRender = new TransparentColorRenderProcessor(imageToLoadPixelsFrom.getTransparentColor(), imageToLoadPixelsFrom.getBackgroundColor(), partialSaver);
			imageToLoadPixelsFrom.loadPartialArgb32Pixels(imageToLoadPixelsFrom.getBounds().Clone(), transparentColorRender);
		}
		else
		{
			imageToLoadPixelsFrom.loadPartialArgb32Pixels(imageToLoadPixelsFrom.getBounds().Clone(), partialSaver);
		}

		frameOptions.setStripByteCounts(partialSaver.getWriter().getStripByteCountsArray());
		frameOptions.setStripOffsets(partialSaver.getWriter().getStripOffsetsArray());
		// The rows-per-strip saved may differ from the one requested, because the writer turns
		// zero into the full height.
		frameOptions.setRowsPerStrip(partialSaver.getWriter().getRowsPerStrip());

		//now the strip tags are known - replace them in the tags saver.
		TiffDataType[] tagsToUpdate = new TiffDataType[] { frameOptions.getTagByType(278), frameOptions.getTagByType(279), frameOptions.getTagByType(273) };
		tiffTagSaver.replaceTags(tagsToUpdate);

		// Pixel data ends here, and any tag values that do not fit inline are written from this
		// offset on.
		long additionalDataOffset = partialSaver.getWriter().getDataOffset();

		//now we know how many bytes requires other tag objects and we're ready to store it
		fileStream.seek(tagsOffset, 0);
		tiffTagSaver.writeTags(fileStream, additionalDataOffset, isLastFrame);
	}

	/// <summary>
	/// Releases managed resources
	/// </summary>
	@Override
	protected final void releaseManagedResources()
	{
		frameOptions = null;
		super.releaseManagedResources();
	}

	/// <summary>
	/// Saves the frame to the stream.
	/// </summary>
	/// <param name="stream">The stream to save cached pixels into.</param>
	@Override
	public final void saveData(Stream stream)
	{
		verifyNotDisposed();
		// Little-endian unless the container is a TiffImage, whose byte order is then used.
		int byteOrder = 18761; // "II", little-endian
		if (com.aspose.ms.lang.Operators.is(getContainer(), TiffImage.class))
		{
			byteOrder = com.aspose.ms.lang.Operators.as(getContainer(), TiffImage.class).getByteOrder();
		}

		TiffStream tiffStream = TiffStreamFactory.getTiffStream(stream, byteOrder);
		// A single frame saved on its own is always written as the last frame.
		save(this, tiffStream, true, frameOptions, exifData);
	}

	/// <summary>
	/// Updates the dimensions.
	/// </summary>
	/// <param name="newWidth">New width.</param>
	/// <param name="newHeight">New height.</param>
	@Override
	protected void updateDimensions(int newWidth, int newHeight)
	{
		width = newWidth;
		height = newHeight;
	}
}
