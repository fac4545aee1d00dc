/*
 * Decodes a requested rectangle of a JPEG image band by band and hands the color-converted pixels
 * to a partial raw-data loader. process registers the object with the decoding controller and
 * clips the request to the frame. It sizes each band in whole MCU rows and halves the rows per
 * band whenever allocation fails or an estimate exceeds the memory limit. For each band it sets
 * the buffer and processing rectangles, builds a color converter for them and allocates
 * per-component sample arrays before asking the controller to unpack the rows. rowsRangeDecoded
 * upsamples those arrays, converts them, sends the result through a nested processor to the loader
 * and then clears the arrays.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Console;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.CmykToRgbIccConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverterFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.DimensionColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.YcckToRgbIccConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

/**
 * Handles one request at a time; the two rectangle fields and the color converter describe the
 * current band and are replaced before each band is unpacked.
 */
public class JpegPartialProcessor implements IPartialProcessor
{
	/**
	 * Region of the per-component sample buffer in image coordinates: the full padded width,
	 * starting at the band's first MCU row and spanning resizeFactor MCU rows.
	 */
	private Rectangle imageDataBufferRectangle;
	/**
	 * Pixel area of the current band in image coordinates, inside the buffer rectangle; converters
	 * see it shifted by the buffer origin.
	 */
	private Rectangle processingRectangle;
	/**
	 * True only when settings were passed in and their pixel format differs from the decoder's;
	 * with null settings the decoder's own settings are the target, so no conversion is needed.
	 */
	private final boolean conversionNeeded;
	private final JpegDecodingController decodingController; // decoder
	private final IPartialRawDataLoader partialPixelLoader; // receiver
	private final IJpegImageContainer jpegContainer;

	private final RawDataSettings rawDataSettings;
	/**
	 * Taken from the load options and handed unchanged to every color converter; stays null when
	 * no options are given.
	 */
	private Object ventureLicense;

	/**
	 * Rebuilt by initializeColorConverter for every band, since its sizes and source rectangle
	 * depend on both rectangles.
	 */
	private JpegColorConverter colorConverter;


	public JpegPartialProcessor(JpegDecodingController decodingController, IPartialRawDataLoader partialPixelLoader,
								RawDataSettings rawDataSettings, IJpegImageContainer jpegContainer, LoadOptions loadOptions)
	{
		this.imageDataBufferRectangle = new Rectangle();
		this.processingRectangle = new Rectangle();

		this.decodingController = decodingController;
		this.partialPixelLoader = partialPixelLoader;

		this.jpegContainer = jpegContainer;

		// Falling back to the decoder's settings keeps a target pixel format defined for every
		// later step.
		RawDataSettings settings = rawDataSettings;
		if (settings == null)
		{
			settings = this.decodingController.getRawDataSettings();
		}

		this.rawDataSettings = settings;

		this.conversionNeeded = rawDataSettings != null &&
								this.decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat() !=
								rawDataSettings.getPixelDataFormat().getPixelFormat();

		if (loadOptions != null)
		{
			this.initVenture(loadOptions);
		}
	}

	private final void initVenture(LoadOptions loadOptions)
	{
		this.ventureLicense = loadOptions.getVentureLicense();
	}

	@Override
	public final void process(Rectangle areaToProcess)
	{
		try
		{
			final JpegDecoderState decoderState = this.decodingController.getDecoderState();

			// The reader's sync root is held for the whole request, so other code locking the same
			// root cannot use the shared reader while bands are decoded.
			synchronized (decoderState.getRawDataReader().getSyncRoot())
			{
				decoderState.getRawDataReader().attachFile();
				// Registering makes this object the receiver of decoded-row callbacks; the finally
				// block unregisters it even when decoding fails.
				this.decodingController.addDecodedDataProcessor(this);

				this.decodingController.decodeRowsRange(decoderState.getRawDataReader(), areaToProcess.Clone(), -1, -1, -1,
						false);
				this.decodingController.startPass();

				// restrict the area to the image bounds
				Rectangle.intersect(
						new Rectangle(0, 0, decoderState.getJpegFrame().getX() & 0xffff,
								decoderState.getJpegFrame().getY() & 0xffff), areaToProcess.Clone()).CloneTo(areaToProcess);

				// Buffer width is the frame width padded to whole MCUs, e.g. width 1000 with Hmax
				// 2 pads to a multiple of 16, giving 1008; band height is one MCU row of 8 * Vmax
				// pixels.
				int imageDataBufferWidth = JpegUtils.roundUp(decoderState.getJpegFrame().getX() & 0xffff,
						8 * decoderState.getJpegFrame().getHmax());
				int imageDataBufferHeight = 8 * decoderState.getJpegFrame().getVmax();

				// Index of the last MCU row in the frame: height 100 with 16-pixel MCU rows gives
				// 7 rows, so 6.
				final int lastPixelRow = JpegUtils.divRoundUp(
											 decoderState.getJpegFrame().getY() & 0xffff, imageDataBufferHeight) -
										 1;

				// get the actual range of the lines which are to be unpacked and color converted
				int starty = areaToProcess.getTop();
				// starty and endy are the pixel rows of the current band, end exclusive; the
				// *_actual values are MCU-row indexes, endy_actual inclusive, so the first band
				// covers the whole area.
				int endy = areaToProcess.getBottom();

				int starty_actual = areaToProcess.getTop() / imageDataBufferHeight;
				int endy_actual = JpegUtils.divRoundUp(areaToProcess.getBottom(), imageDataBufferHeight) - 1;

				final int lastEndy_actual = endy_actual;
				// resizeFactor is the number of MCU rows per band. With 16-pixel rows and area
				// rows 0 to 100 it starts at 7; one failure gives 3 (rows 0 to 48), then 3 more
				// (48 to 96), then a clamped 1 (96 to 100).
				int resizeFactor = endy_actual - starty_actual + 1;

				Rectangle actRect = new Rectangle();
				while (starty < areaToProcess.getBottom())
				{
					try
					{
						actRect.setX(areaToProcess.getLeft());
						actRect.setY(starty);
						actRect.setWidth(areaToProcess.getWidth());
						actRect.setHeight(endy - starty);

						// The estimate is checked only when a positive allocation limit is set.
						if (BufferHelper.getMaxAllowedAllocation() > 0)
						{
							long totalMemoryUsed = estimateTotalMemoryUsed(starty_actual, endy_actual, lastPixelRow,
									imageDataBufferWidth, imageDataBufferHeight, actRect.Clone());
							if (totalMemoryUsed > BufferHelper.getMaxAllowedAllocation())
							{
								// Over the limit with more than one band, an OutOfMemoryError is
								// thrown so the handler below retries with fewer bands. With a
								// single band nothing smaller is possible, so only a warning is
								// written and decoding goes ahead.
								if (starty_actual != endy_actual)
								{
									throw new OutOfMemoryError();
								}

								Console.writeLine(
										"WARNING: The memory limit {0} bytes is not enough to allocate a JPEG DCT processing buffer {1}x{2} and related structures which require {3} bytes.",
										new Object[]{
												Integer.valueOf(BufferHelper.getMaxAllowedAllocation()),
												Integer.valueOf(imageDataBufferWidth),
												Integer.valueOf(imageDataBufferHeight),
												Long.valueOf(totalMemoryUsed)});
							}
						}

						// Both rectangles must be set before the converter and buffers are built,
						// because both read them.
						this.imageDataBufferRectangle = new Rectangle(0, starty_actual * imageDataBufferHeight,
								imageDataBufferWidth, resizeFactor * imageDataBufferHeight);
						actRect.CloneTo(this.processingRectangle);
						this.initializeColorConverter();
						this.initImageDataBlock(resizeFactor, imageDataBufferWidth, imageDataBufferHeight);
						// Unpacks MCU rows starty_actual through endy_actual into the freshly
						// allocated buffers, limited to actRect.
						this.decodingController.unpackRowsRange(starty_actual, endy_actual, lastPixelRow, actRect.Clone());
					}
					catch (OutOfMemoryError e)
					{
						// Partly allocated component buffers are dropped before a retry so their
						// memory can be reclaimed.
						if (this.decodingController.getImageData() != null)
						{
							for (int ci = 0; ci < decoderState.getJpegFrame().getComponentInfos().length; ci++)
							{
								if (this.decodingController.getImageData()[ci] != null)
								{
									this.decodingController.getImageData()[ci] = null;
								}
							}
						}

						// retry with half as many rows
						if (resizeFactor > 1)
						{
							// starty stays where it was, so the same band is retried with half as
							// many MCU rows, its end pixel row clipped to the area bottom.
							resizeFactor >>= 1;

							endy_actual = starty_actual + resizeFactor - 1;
							Debug.assert_(endy_actual <= lastEndy_actual);
							endy = msMath.min((endy_actual + 1) * imageDataBufferHeight, areaToProcess.getBottom());
							continue;
						}

						// With a single MCU row nothing smaller can be tried, so the error
						// propagates.
						throw e;
					}

					// The next band starts where this one ended, keeps the current row count and
					// is cut back so it never passes the area's last MCU row.
					starty = endy;
					if (starty < areaToProcess.getBottom())
					{
						starty_actual = starty / imageDataBufferHeight;
						endy_actual = starty_actual + resizeFactor - 1;
						if (endy_actual > lastEndy_actual)
						{
							endy_actual = lastEndy_actual;
							resizeFactor = lastEndy_actual - starty_actual + 1;
						}

						endy = msMath.min((endy_actual + 1) * imageDataBufferHeight, areaToProcess.getBottom());
					}
				}
			}
		}
		finally
		{
			this.decodingController.removeDecodedDataProcessor(this);
		}
	}

	/**
	 * Estimated bytes for one pass: the component buffers, the 8-element DCT blocks per component,
	 * the processed area, and the converted output when formats differ. The products are done in
	 * long, so very large sizes do not overflow.
	 */
	private long estimateTotalMemoryUsed(int starty_actual, int endy_actual, int lastPixelRow, int imageDataBufferWidth,
										 int imageDataBufferHeight, Rectangle areaToProcess)
	{
		final JpegDecoderState decoderState = this.decodingController.getDecoderState();

		long imageDataLenght;
		long decompressedDataBlocksLength = 0;
		long processedAreaBytesLength;
		long totalMemoryUsed = 0;

		final int initialResizeFactor = endy_actual - (int) (long) starty_actual + 1;
		final int channelsCount = decoderState.getJpegFrame().getComponentInfos().length;
		// Sample buffers take one byte per sample, e.g. 7 MCU rows of 1008x16 with 3 components is
		// 7 * 1008 * 16 * 3 = 338688 bytes.
		imageDataLenght =
				(long) initialResizeFactor * imageDataBufferWidth * imageDataBufferHeight * channelsCount;
		final int jpegBlockElementSize = 8 * Operators.sizeof(7);

		for (int i = 0; i < decoderState.getJpegFrame().getComponentInfos().length; i++)
		{
			JpegComponentInfo compInfo = decoderState.getJpegFrame().getComponentInfos()[i];
			// Each component holds V block rows per MCU row times H blocks per MCU across the row,
			// scaled by the number of MCU rows.
			int blocksPerVerticalColumn = (compInfo.getV() & 0xff) * initialResizeFactor;
			int blocksPerHorizontalColumn = (compInfo.getH() & 0xff) * decoderState.getMcusPerRow();
			decompressedDataBlocksLength +=
					(long) blocksPerVerticalColumn * blocksPerHorizontalColumn * jpegBlockElementSize;
		}

		// The processed area runs from the first MCU row's processed area to the bottom of the
		// last one's, using the last one's width.
		final Rectangle st_tmp = ProcessingAreaHelper.getProcessedArea(starty_actual, lastPixelRow,
				decoderState.getJpegFrame().getVmax(), areaToProcess.Clone()).Clone();
		final Rectangle end_tmp = ProcessingAreaHelper.getProcessedArea(endy_actual, lastPixelRow,
				decoderState.getJpegFrame().getVmax(), areaToProcess.Clone()).Clone();
		final Rectangle processedArea = new Rectangle(st_tmp.getX(), st_tmp.getY(), end_tmp.getWidth(),
				end_tmp.getBottom() - st_tmp.getTop());
		processedAreaBytesLength = (long) processedArea.getWidth() * processedArea.getHeight() *
										   channelsCount * Operators.sizeof(6);

		long convertedPixelsLength = 0;
		if (this.conversionNeeded)
		{
			PixelDataFormat initialPixelDataFormat = this.decodingController.getRawDataSettings().getPixelDataFormat();
			PixelDataFormat targetPixelDataFormat = this.rawDataSettings.getPixelDataFormat();
			// Output bytes scale with the ratio of target to source channels, e.g. 4 source and 3
			// target channels give three quarters of the processed-area bytes.
			convertedPixelsLength =
					((long) targetPixelDataFormat.getChannelsCount() * processedAreaBytesLength /
					 initialPixelDataFormat.getChannelsCount());
		}

		totalMemoryUsed = (imageDataLenght + decompressedDataBlocksLength + processedAreaBytesLength +
								  convertedPixelsLength);
		return totalMemoryUsed;
	}

	public final void dataUnpacked(Object sender, int remainingLinesCount, Rectangle unpackedAreaSize)
	{
	}

	/**
	 * Acts only when the sender is a JpegDecodingController and otherwise returns. The component
	 * arrays are upsampled in place, converted and forwarded, then every component slot is cleared
	 * in finally, even on failure, so each band works on freshly allocated arrays.
	 */
	public final void rowsRangeDecoded(Object sender, int toRow)
	{
		JpegDecodingController decodingController =
				Operators.as(sender, JpegDecodingController.class);
		if (decodingController == null)
		{
			return;
		}

		try
		{
			this.upsample(decodingController.getImageData());
			this.convertColorFormat(decodingController.getImageData());
		}
		finally
		{
			for (int ci = 0; ci < decodingController.getDecoderState().getJpegFrame().getComponentInfos().length; ci++)
			{
				decodingController.getImageData()[ci] = null;
			}
		}
	}

	/**
	 * Replaces each component's array with its upsampler's output, passing every component the
	 * same buffer width and height.
	 */
	private void upsample(byte[][] result)
	{
		JpegDecoderState state = this.decodingController.getDecoderState();
		for (int i = 0; i < state.getJpegFrame().getComponentInfos().length; i++)
		{
			JpegComponentInfo info = state.getJpegFrame().getComponentInfos()[i];
			result[i] = info.getUpSampler().upsample(result[i], this.imageDataBufferRectangle.getWidth(),
					this.imageDataBufferRectangle.getHeight());
		}
	}

	private void convertColorFormat(byte[][] preProcess)
	{
		// The converter works in buffer coordinates, so the processing rectangle is shifted by the
		// buffer origin, e.g. image row 40 in a buffer starting at row 32 becomes row 8.
		Rectangle desiredRectangle = this.processingRectangle.Clone();
		desiredRectangle.offset(-this.imageDataBufferRectangle.getX(), -this.imageDataBufferRectangle.getY());
		byte[] convertedScanline = this.colorConverter.convert(preProcess, desiredRectangle.Clone());

		// The converted bytes are wrapped with the processing rectangle in image coordinates, so
		// the loader receives image positions.
		JpegFullyDecodedDataPartialProcessor dataProcessor = new JpegFullyDecodedDataPartialProcessor(
				convertedScanline, this.processingRectangle.Clone(),
				this.rawDataSettings.getPixelDataFormat().getChannelsCount(), this.partialPixelLoader);

		PartialProcessor.process(this.processingRectangle.Clone(), dataProcessor);
	}

	// initializes the color converter for the current buffer and processing rectangles
	public final void initializeColorConverter()
	{
		// Needs imageDataBufferRectangle and processingRectangle for the current band, which
		// process sets before calling this.
		Rectangle desiredRectangle = this.processingRectangle.Clone();
		desiredRectangle.offset(-this.imageDataBufferRectangle.getX(), -this.imageDataBufferRectangle.getY());

		PixelDataFormat initialPixelDataFormat = this.decodingController.getRawDataSettings().getPixelDataFormat();
		PixelDataFormat targetPixelDataFormat = this.rawDataSettings.getPixelDataFormat();

		if (this.conversionNeeded)
		{
			// Source formats 5 and 4 get ICC-based converters; each uses the container's embedded
			// profile unless it is absent or ignored, and the default profile otherwise.
			if (initialPixelDataFormat.getPixelFormat() == 5)
			{
				// YCCK->RGB
				Stream cmykProfile =
						(this.jpegContainer.getCmykColorProfile() != null &&
						 !this.jpegContainer.getIgnoreEmbeddedColorProfile())
								? this.jpegContainer.getCmykColorProfile().getStream()
								: IccProfileHelper.getDefaultCmykProfile().getStream();
				Stream rgbProfile =
						(this.jpegContainer.getRgbColorProfile() != null &&
						 !this.jpegContainer.getIgnoreEmbeddedColorProfile())
								? this.jpegContainer.getRgbColorProfile().getStream()
								: IccProfileHelper.getDefaultRgbProfile().getStream();

				StreamContainer cmykIcc = new StreamContainer(cmykProfile);
				StreamContainer rgbIcc = new StreamContainer(rgbProfile);

				try
				{
					YcckToRgbIccConverter converter =
							new YcckToRgbIccConverter();
					// Source stride is buffer width times channels times bits per sample over 8,
					// e.g. 1008 * 4 * 8 / 8 = 4032 bytes; target stride is the desired width times
					// target channels.
					converter.initialize(this.imageDataBufferRectangle.getWidth(),
							this.imageDataBufferRectangle.getHeight(),
							this.imageDataBufferRectangle.getWidth() * initialPixelDataFormat.getChannelsCount() *
									(this.decodingController.getDecoderState().getJpegFrame().getBitsPerSample() &
										   0xff) /
									8,
							null, initialPixelDataFormat, desiredRectangle.Clone(), null,
							targetPixelDataFormat,
							desiredRectangle.getWidth() * targetPixelDataFormat.getChannelsCount(), 0, null, null, 0, this.ventureLicense);
					converter.initializeIccColorConverter(cmykIcc, rgbIcc, true, true);

					this.colorConverter = new JpegColorConverter(converter,
							targetPixelDataFormat.getChannelsCount(), this.imageDataBufferRectangle.getWidth());
				}
				finally
				{
					// Both profile containers are disposed whether or not converter setup
					// succeeds.
					SyncStreamProvider provider =
							(SyncStreamProvider) SyncStreamProvider.getInstance();
					provider.disposeStreamContainer(cmykIcc);
					provider.disposeStreamContainer(rgbIcc);
				}
			}
			else if (initialPixelDataFormat.getPixelFormat() == 4)
			{
				// CMYK->RGB
				Stream cmykProfile =
						(this.jpegContainer.getCmykColorProfile() != null &&
						 !this.jpegContainer.getIgnoreEmbeddedColorProfile())
								? this.jpegContainer.getCmykColorProfile().getStream()
								: IccProfileHelper.getDefaultCmykProfile().getStream();
				Stream rgbProfile =
						(this.jpegContainer.getRgbColorProfile() != null &&
						 !this.jpegContainer.getIgnoreEmbeddedColorProfile())
								? this.jpegContainer.getRgbColorProfile().getStream()
								: IccProfileHelper.getDefaultRgbProfile().getStream();

				StreamContainer cmykIcc = new StreamContainer(cmykProfile);
				StreamContainer rgbIcc = new StreamContainer(rgbProfile);

				try
				{
					CmykToRgbIccConverter converter = new CmykToRgbIccConverter();
					converter.initialize(this.imageDataBufferRectangle.getWidth(),
							this.imageDataBufferRectangle.getHeight(),
							this.imageDataBufferRectangle.getWidth() * initialPixelDataFormat.getChannelsCount() *
									(this.decodingController.getDecoderState().getJpegFrame().getBitsPerSample() &
										   0xff) /
									8, null, initialPixelDataFormat, desiredRectangle.Clone(),
							null, targetPixelDataFormat,
							desiredRectangle.getWidth() * targetPixelDataFormat.getChannelsCount(), 0, null, null, 0, this.ventureLicense);
					converter.initializeIccColorConverter(cmykIcc, rgbIcc, true, true);

					this.colorConverter = new JpegColorConverter(converter,
							targetPixelDataFormat.getChannelsCount(), this.imageDataBufferRectangle.getWidth());
				}
				finally
				{
					SyncStreamProvider provider =
							(SyncStreamProvider) SyncStreamProvider.getInstance();
					provider.disposeStreamContainer(cmykIcc);
					provider.disposeStreamContainer(rgbIcc);
				}
			}
			else
			{
				// other color spaces
				ColorConverter converter = ColorConverterFactory.getConverter(
						this.imageDataBufferRectangle.getWidth(), this.imageDataBufferRectangle.getHeight(),
						this.imageDataBufferRectangle.getWidth() * initialPixelDataFormat.getChannelsCount() *
								(this.decodingController.getDecoderState().getJpegFrame().getBitsPerSample() &
									   0xff) /
								8,
						null, initialPixelDataFormat, desiredRectangle.Clone(),
						this.rawDataSettings.getColorPalette(), targetPixelDataFormat,
						desiredRectangle.getWidth() * targetPixelDataFormat.getChannelsCount(), 0, null, null, 0, this.ventureLicense);

				// The factory-built converter above is the only one given the settings' color
				// palette.
				this.colorConverter = new JpegColorConverter(converter, targetPixelDataFormat.getChannelsCount(),
						this.imageDataBufferRectangle.getWidth());
			}
		}
		else
		{
			// Without conversion the converter gets the same strides and rectangles as the other
			// paths, with source and target formats taken from the same settings.
			ColorConverter converter =
					new DimensionColorConverter();
			converter.initialize(this.imageDataBufferRectangle.getWidth(), this.imageDataBufferRectangle.getHeight(),
					this.imageDataBufferRectangle.getWidth() * initialPixelDataFormat.getChannelsCount() *
							(this.decodingController.getDecoderState().getJpegFrame().getBitsPerSample() & 0xff) /
							8,
					null, initialPixelDataFormat, desiredRectangle.Clone(), null,
					targetPixelDataFormat,
					desiredRectangle.getWidth() * targetPixelDataFormat.getChannelsCount(), 0, null, null, 0, this.ventureLicense);
			//Convert only the processed part.
			this.colorConverter = new JpegColorConverter(converter, targetPixelDataFormat.getChannelsCount(),
					this.imageDataBufferRectangle.getWidth());
		}
	}

	/**
	 * Sets a fresh ten-slot image-data array on the controller and fills one slot per frame
	 * component with width * height * row-count bytes, e.g. 1008 * 16 * 7 = 112896; each
	 * component's data position is reset to 0 so unpacking writes from the start.
	 */
	private void initImageDataBlock(int initialResizeFactor, int imageDataBufferWidth, int imageDataBufferHeight)
	{
		JpegDecoderState decoderState = this.decodingController.getDecoderState();
		final int imageDataSizePerComponent = imageDataBufferWidth * imageDataBufferHeight * initialResizeFactor;
		this.decodingController.setImageData(new byte[10][]);
		for (int ci = 0; ci < decoderState.getJpegFrame().getComponentInfos().length; ci++)
		{
			this.decodingController.getImageData()[ci] = new byte[imageDataSizePerComponent];
			decoderState.getJpegFrame().getComponentInfos()[ci].setDataPosition(
					0);
		}
	}

	/**
	 * Holds one band's converted interleaved bytes for dataArea and forwards either all of them or
	 * a row-by-row copy of a requested sub-rectangle to the raw-data loader.
	 */
	static class JpegFullyDecodedDataPartialProcessor implements IPartialProcessor
	{
		private final byte[] data;
		private final Rectangle dataArea;
		private final int channelCount;
		private final IPartialRawDataLoader rawDataLoader;

		public JpegFullyDecodedDataPartialProcessor(byte[] data, Rectangle dataArea, int channelCount,
													IPartialRawDataLoader rawDataLoader)
		{
			this.dataArea = new Rectangle();
			this.data = data;
			dataArea.CloneTo(this.dataArea);
			this.channelCount = channelCount;
			this.rawDataLoader = rawDataLoader;
		}

		@Override
		public final void process(Rectangle areaToProcess)
		{
			// An exact match passes the buffer as is; the start point is the area's top-left
			// corner and the end point its right and bottom edges.
			if (areaToProcess.getX() == this.dataArea.getX() && areaToProcess.getY() == this.dataArea.getY() &&
				areaToProcess.getWidth() == this.dataArea.getWidth() &&
				areaToProcess.getHeight() == this.dataArea.getHeight())
			{
				// whole data processing.
				this.rawDataLoader.process(areaToProcess.Clone(), this.data,
						new Point(areaToProcess.getX(), areaToProcess.getY()),
						new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
			}
			else
			{
				// copy the requested sub-area into a separate buffer.
				final int initialRectanglePosition = ((areaToProcess.getY() - this.dataArea.getY()) *
													  this.dataArea.getWidth() +
													  areaToProcess.getX() - this.dataArea.getX()) *
													 this.channelCount;
				// Byte offset of the sub-area's first pixel, e.g. dataArea at (0,32) with width
				// 100 and 3 channels, request at (10,40): ((40 - 32) * 100 + 10) * 3 = 2430.
				int posP = initialRectanglePosition;
				int posW = 0;

				final int dataAreaLineSize = this.dataArea.getWidth() * this.channelCount;
				final int areaToProcessLineSize = areaToProcess.getWidth() * this.channelCount;
				byte[] processingData =
						new byte[areaToProcess.getWidth() * areaToProcess.getHeight() * this.channelCount];
				// Each row copies only the requested width; then the source moves a full dataArea
				// row and the target one requested row, so the request has to lie inside dataArea.
				for (int h = 0; h < areaToProcess.getHeight(); h++)
				{
					System.arraycopy(this.data, posP, processingData, posW, areaToProcessLineSize);
					posP += dataAreaLineSize;
					posW += areaToProcessLineSize;
				}

				this.rawDataLoader.process(areaToProcess.Clone(), processingData,
						new Point(areaToProcess.getX(), areaToProcess.getY()),
						new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
			}
		}
	}
}
