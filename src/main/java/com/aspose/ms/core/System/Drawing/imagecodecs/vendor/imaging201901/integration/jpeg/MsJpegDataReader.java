/*
 * Reads pixels out of a JPEG stream for a destination image, whether baseline, lossless or
 * JPEG-LS. The constructor stores the decoding controller and records a compression mode from its
 * runtime type. loadRawData then picks the partial processor matching that mode and drives it over
 * the requested rectangle, passing the container, load options and target images.
 * loadPartialArgb32Pixels builds raw-data settings from the destination pixel format and routes
 * through loadRawData with an adapter. updateInfo must supply that format and the target images
 * before pixels are loaded.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.processors.MsJpegLosslessPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.processors.MsJpegLsPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.processors.MsJpegPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegDecodingControllerBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLosslessDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLsDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.encodingcontrollers.MsJpegDecodingController;
import com.aspose.ms.lang.Operators;

import java.awt.image.BufferedImage;

public class MsJpegDataReader implements IRasterImageArgb32PixelLoader
{
	private PixelDataFormat dstPixelFormat;

	private JpegImage rasterImage;
	private BufferedImage awtImage;

	/**
	 * Sets the state the processors read during loading; loadPartialArgb32Pixels dereferences
	 * dstPixelFormat, so it must be called first.
	 */
	public void updateInfo(PixelDataFormat dstPixelFormat, JpegImage rasterImage, BufferedImage awtImage)
	{
		this.dstPixelFormat = dstPixelFormat;
		this.rasterImage = rasterImage;
		this.awtImage = awtImage;
	}

	private LoadOptions loadOptions;

	public MsJpegDataReader(MsJpegDecodingController decodingController, LoadOptions loadOptions)
	{
		initializeJpegController(decodingController, loadOptions);
	}

	public MsJpegDataReader(JpegLosslessDecodingController decodingController, LoadOptions loadOptions)
	{
		initializeJpegController(decodingController, loadOptions);
	}

	public MsJpegDataReader(JpegLsDecodingController decodingController, LoadOptions loadOptions)
	{
		initializeJpegController(decodingController, loadOptions);
	}

	public final Point getRectangleShift()
	{
		return rectangleShift.Clone();
	}

	public final void setRectangleShift(Point value)
	{
		rectangleShift = value.Clone();
	}

	/**
	 * Held by value: the getter and setter both clone, so callers can't change the stored offset
	 * through a returned or passed Point.
	 */
	private Point rectangleShift = new Point();
	private IJpegImageContainer container;

	public final IJpegImageContainer getContainer()
	{
		return container;
	}

	public final void setContainer(IJpegImageContainer value)
	{
		container = value;
	}

	/**
	 * Raw data is reported unavailable only when the controller's color format code equals 5;
	 * every other code counts as available.
	 */
	public final boolean isRawDataAvailable()
	{
		int format = jpegDecodingController.getColorFormat();
		return format != 5;
	}

	public final RawDataSettings getRawDataSettings()
	{
		return jpegDecodingController.getRawDataSettings();
	}

	/**
	 * Set once by initializeJpegController: 2 for a lossless controller, 3 for a JPEG-LS
	 * controller, 0 otherwise.
	 */
	private JpegDecodingControllerBase jpegDecodingController;
	private int compressionMode;

	public final int getCompressionMode()
	{
		return compressionMode;
	}

	public final JpegDecoderState getDecoderState()
	{
		return jpegDecodingController.getDecoderState();
	}

	public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
	{
		DummyConverter toPixelConverter = new DummyConverter(partialLoader);

		RawDataSettings pixelset = new RawDataSettings();
		pixelset.setPixelDataFormat(dstPixelFormat);
		// One row's size is the rectangle width times the channel count of the destination format,
		// so a 100-pixel-wide rectangle with 3 channels gives 300.
		pixelset.setLineSize(rectangle.getWidth() * dstPixelFormat.getChannelsCount());

		// DummyConverter passes only the region bounds on to partialLoader, not the decoded bytes.
		loadRawData(rectangle.Clone(), pixelset, toPixelConverter);

	}

	public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
	{
		IJpegImageContainer container = getContainer();
		// The cast in each branch matches the controller type that chose the mode at construction,
		// so the casts hold as long as the mode is only set by initializeJpegController.
		if (getCompressionMode() == 2)
		{
			MsJpegLosslessPartialProcessor processor = new MsJpegLosslessPartialProcessor(
					(JpegLosslessDecodingController)jpegDecodingController, rawDataLoader, rawDataSettings,
					container, loadOptions, rasterImage, awtImage);
			// The lossless and JPEG-LS processors are driven over the rectangle through the static
			// PartialProcessor.process.
			PartialProcessor.process(rectangle.Clone(), processor);
		}
		else if (getCompressionMode() == 3)
		{
			MsJpegLsPartialProcessor processor = new MsJpegLsPartialProcessor(
				(JpegLsDecodingController)jpegDecodingController, rawDataLoader, rawDataSettings, container, loadOptions,
					rasterImage, awtImage);
			PartialProcessor.process(rectangle.Clone(), processor);
		}
		else
		{
			MsJpegPartialProcessor processor = new MsJpegPartialProcessor(
					(MsJpegDecodingController)jpegDecodingController, rawDataLoader, rawDataSettings, 
					container, loadOptions, rasterImage, awtImage);
			// Mode 0 covers every other controller type; this processor is invoked directly
			// instead of through PartialProcessor.process, and the cast requires the controller to
			// be an MsJpegDecodingController.
			processor.process(rectangle.Clone());
		}
	}

	private void initializeJpegController(JpegDecodingControllerBase decodingController, LoadOptions options)
	{
		jpegDecodingController = decodingController;
		loadOptions = options;

		// Runtime type checks decide the mode; a lossless controller gives 2 and a JPEG-LS
		// controller gives 3.
		if (Operators.is(decodingController, JpegLosslessDecodingController.class))
		{
			compressionMode = 2;
		}
		else if (Operators.is(decodingController, JpegLsDecodingController.class))
		{
			compressionMode = 3;
		}
		else
		{
			compressionMode = 0;
		}
	}

}
