/*
 * Decodes a requested rectangle of a JPEG-LS image through the decoding controller, converts the
 * decoded samples to the caller's pixel format and hands the result to a partial raw-data loader.
 * process checks the area against the allocation limit, attaches the controller's raw data reader,
 * decodes, then calls convertColorFormat. convertColorFormat gets a converter from
 * getJpegColorConverter, which picks it by source pixel format and conversionNeeded. CMYK and YCCK
 * sources are converted through ICC profiles, other differing formats through
 * ColorConverterFactory, and matching formats through DimensionColorConverter.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStreamProvider;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.CmykToRgbIccConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.ColorConverterFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.DimensionColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters.YcckToRgbIccConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLsDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

public class JpegLsPartialProcessor implements IPartialProcessor
{

	private final JpegLsDecodingController decodingController;
	private final IPartialRawDataLoader rawDataLoader;
	private final IJpegImageContainer jpegContainer;
	private final RawDataSettings rawDataSettings;
	/**
	 * True only when caller-supplied settings name a pixel format different from the decoder's;
	 * only the pixel format is compared, so the same format with other channel bit depths takes
	 * the non-converting branch.
	 */
	private final boolean conversionNeeded;

	/**
	 * Passed unchanged to every converter built in getJpegColorConverter; it stays null when the
	 * constructor gets no load options.
	 */
	private Object ventureLicense;

	public JpegLsPartialProcessor(JpegLsDecodingController decodingController, IPartialRawDataLoader rawDataLoader,
		RawDataSettings rawDataSettings, IJpegImageContainer jpegContainer, LoadOptions loadOptions)
	{
		this.decodingController = decodingController;
		this.rawDataLoader = rawDataLoader;
		this.jpegContainer = jpegContainer;

		// Without caller settings the output takes the decoder's own raw data settings, so no
		// pixel-format conversion is done.
		if (rawDataSettings == null)
		{
			this.rawDataSettings = this.decodingController.getRawDataSettings();
			this.conversionNeeded = false;
		}
		else
		{
			this.rawDataSettings = rawDataSettings;
			this.conversionNeeded = this.decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat() !=
				rawDataSettings.getPixelDataFormat().getPixelFormat();
		}

		if (loadOptions != null)
		{
			initVenture(loadOptions);
		}
	}

	@Override
	public final void process(Rectangle areaToProcess)
	{
		// refuse areas whose estimated buffer size exceeds the maximum allowed allocation
		if (BufferHelper.getMaxAllowedAllocation() > 0)
		{
			// A limit of zero or below skips this check; otherwise the area must fit before any
			// decoding starts.
			int total = areaToProcess.getWidth() * areaToProcess.getHeight() * Operators.sizeof(9);

			if (total > BufferHelper.getMaxAllowedAllocation())
				throw new OutOfMemoryException();
		}
		// The same reader instance is attached first and then passed to decode, so decoding starts
		// only after attachFile has run.
		decodingController.getDecoderState().getRawDataReader().attachFile();
		decodingController.decode(decodingController.getDecoderState().getRawDataReader(), areaToProcess.Clone());
		// The area serves as both the processed rectangle and the buffer rectangle, so the offset
		// in convertColorFormat is zero: a 64 by 32 area at (128, 256) becomes a 64 by 32
		// rectangle at (0, 0) inside the decoded buffer.
		convertColorFormat(decodingController.getImageData(), areaToProcess.Clone(), areaToProcess.Clone());
	}

	/**
	 * @param imageDataBufferRect Contains the real size of imageData buffer and actually is a rectangle containing processRect.
	 */
	private void convertColorFormat(byte[][] imageData, Rectangle processRect, Rectangle imageDataBufferRect)
	{
		// Translating processRect by the buffer's origin gives the area's position inside
		// imageData; a process rect at (10, 20) inside a buffer rect at (8, 16) becomes (2, 4).
		Rectangle desiredRectangle = processRect.Clone();
		desiredRectangle.offset(-imageDataBufferRect.getX(), -imageDataBufferRect.getY());

		JpegColorConverter conv = getJpegColorConverter(processRect.Clone(), imageDataBufferRect.Clone());
		byte[] convertedData = conv.convert(imageData, desiredRectangle.Clone());
		// The loader gets the converted bytes with the area's top-left corner as start and its
		// right and bottom edges as end.
		rawDataLoader.process(processRect.Clone(), convertedData,
		    processRect.getLocation().Clone(), new Point(processRect.getRight(), processRect.getBottom()));
	}

	/**
	 * @param imageDataBufferRect Contains the real size of imageData buffer and actually is a rectangle containing processRect.
	 */
	private JpegColorConverter getJpegColorConverter(Rectangle processRect, Rectangle imageDataBufferRect)
	{
		Rectangle desiredRect = processRect.Clone();
		desiredRect.offset(-imageDataBufferRect.getX(), -imageDataBufferRect.getY());
		PixelDataFormat srcFormat = decodingController.getRawDataSettings().getPixelDataFormat();
		PixelDataFormat dstFormat = rawDataSettings.getPixelDataFormat();

		//the decoded format always has 8 bits per channel
		int channelBits[] = new int[srcFormat.getChannelsCount()];
		for (int i = 0; i < channelBits.length; i++)
			channelBits[i] = 8;

		// The source format is rebuilt with every channel at 8 bits, keeping its pixel format and
		// caption, so the strides below count one byte per channel.
		srcFormat = new PixelDataFormat(channelBits, srcFormat.getPixelFormat(), srcFormat.getCaption());

		int convertedLength = processRect.getWidth() * processRect.getHeight() * dstFormat.getChannelsCount();
		byte[] result = new byte[convertedLength];

		if (conversionNeeded)
		{
			// CMYK source
			if (srcFormat.getPixelFormat() == 4)
			{
				// The embedded CMYK profile is used only when the container has one and embedded
				// profiles are not ignored; otherwise the default is used. The RGB destination
				// profile is chosen the same way.
				Stream srcProfile = (jpegContainer.getCmykColorProfile() != null &&
				                    !jpegContainer.getIgnoreEmbeddedColorProfile())
					? jpegContainer.getCmykColorProfile().getStream()
					: IccProfileHelper.getDefaultCmykProfile().getStream();

				Stream dstProfile = (jpegContainer.getRgbColorProfile() != null &&
				                     !jpegContainer.getIgnoreEmbeddedColorProfile())
					? jpegContainer.getRgbColorProfile().getStream()
					: IccProfileHelper.getDefaultRgbProfile().getStream();

				StreamContainer srcIcc = new StreamContainer(srcProfile);
				StreamContainer dstIcc = new StreamContainer(dstProfile);
				try
				{
					CmykToRgbIccConverter cmykRgb = new CmykToRgbIccConverter();
					// Source stride is the full buffer width times source channels, destination
					// stride the desired width times destination channels, so output rows are
					// packed; a 100-pixel-wide buffer of 4 channels converted to 3 channels gives
					// strides 400 and 300.
					cmykRgb.initialize(imageDataBufferRect.getWidth(), imageDataBufferRect.getHeight(),
						imageDataBufferRect.getWidth() * srcFormat.getChannelsCount(), null, srcFormat, desiredRect.Clone(),
						null, dstFormat, desiredRect.getWidth() * dstFormat.getChannelsCount(), 0, null, null, 0,
						ventureLicense);
					cmykRgb.initializeIccColorConverter(srcIcc, dstIcc, false, false);
					return new JpegColorConverter(cmykRgb, dstFormat.getChannelsCount(), imageDataBufferRect.getWidth());
				}
				finally
				{
					// Both profile containers are disposed whether initialization succeeds or
					// throws, once the converter has been built and before it is returned.
					SyncStreamProvider provider = (SyncStreamProvider) SyncStreamProvider.getInstance();
					provider.disposeStreamContainer(srcIcc);
					provider.disposeStreamContainer(dstIcc);
				}
			}
			// YCCK source
			else if (srcFormat.getPixelFormat() == 5)
			{
				// YCCK input is also paired with the CMYK profile, with the same fallback to the
				// default profiles.
				Stream srcProfile = (jpegContainer.getCmykColorProfile() != null &&
				                    !jpegContainer.getIgnoreEmbeddedColorProfile())
					? jpegContainer.getCmykColorProfile().getStream()
					: IccProfileHelper.getDefaultCmykProfile().getStream();

				Stream dstProfile = (jpegContainer.getRgbColorProfile() != null &&
				                     !jpegContainer.getIgnoreEmbeddedColorProfile())
					? jpegContainer.getRgbColorProfile().getStream()
					: IccProfileHelper.getDefaultRgbProfile().getStream();

				StreamContainer srcIcc = new StreamContainer(srcProfile);
				StreamContainer dstIcc = new StreamContainer(dstProfile);
				try
				{
					YcckToRgbIccConverter ycckRgb = new YcckToRgbIccConverter();
					ycckRgb.initialize(imageDataBufferRect.getWidth(), imageDataBufferRect.getHeight(),
						imageDataBufferRect.getWidth() * srcFormat.getChannelsCount(), null, srcFormat, desiredRect.Clone(),
						null, dstFormat, desiredRect.getWidth() * dstFormat.getChannelsCount(), 0, null, null, 0,
						ventureLicense);
					ycckRgb.initializeIccColorConverter(srcIcc, dstIcc, false, false);
					return new JpegColorConverter(ycckRgb, dstFormat.getChannelsCount(), imageDataBufferRect.getWidth());
				}
				finally
				{
					SyncStreamProvider provider = (SyncStreamProvider) SyncStreamProvider.getInstance();
					provider.disposeStreamContainer(srcIcc);
					provider.disposeStreamContainer(dstIcc);
				}
			}
			else
			{
				// Other pixel-format changes go through the factory, the only branch here that
				// passes the output settings' color palette.
				ColorConverter converter = ColorConverterFactory.getConverter(imageDataBufferRect.getWidth(),
					imageDataBufferRect.getHeight(), srcFormat.getChannelsCount() * imageDataBufferRect.getWidth(),
					null, srcFormat, desiredRect.Clone(), rawDataSettings.getColorPalette(), dstFormat,
					desiredRect.getWidth() * dstFormat.getChannelsCount(), 0, null, null, 0, ventureLicense);
				return new JpegColorConverter(converter, dstFormat.getChannelsCount(), imageDataBufferRect.getWidth());
			}
		}
		else
		{
			// Matching pixel formats need no color change, so a DimensionColorConverter is
			// initialized with the same strides and region as the other branches.
			ColorConverter converter = new DimensionColorConverter();
			converter.initialize(imageDataBufferRect.getWidth(), imageDataBufferRect.getHeight(),
				imageDataBufferRect.getWidth() * srcFormat.getChannelsCount(), null, srcFormat, desiredRect.Clone(),
				null, dstFormat, desiredRect.getWidth() * dstFormat.getChannelsCount(), 0, null, null, 0,
				ventureLicense);
			return new JpegColorConverter(converter, dstFormat.getChannelsCount(), imageDataBufferRect.getWidth());
		}
	}

	private void initVenture(LoadOptions loadOptions) {
		this.ventureLicense = loadOptions.getVentureLicense();
	}
}
