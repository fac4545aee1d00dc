/*
 * Decodes one rectangular area of a JPEG-LS image on each call and copies the pixels into a
 * BufferedImage at the area's own position. It then reports the area to the raw data loader with
 * an empty byte array. The constructor works out once whether the decoded and requested pixel
 * formats differ. process rejects areas over the allocation limit, attaches the file to the
 * decoder's reader, decodes and writes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.processors;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegLsDecodingController;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;

import java.awt.image.BufferedImage;

/**
 * Decodes an area of a JPEG-Ls image and writes it into the AWT image; the raw data loader is
 * then told the area is done.
 */
public class MsJpegLsPartialProcessor implements IPartialProcessor
{
	private final JpegLsDecodingController decodingController;
	private final IPartialRawDataLoader rawDataLoader;
	private final IJpegImageContainer jpegContainer;
	/**
	 * Stays false without raw data settings. Otherwise it is true only when the requested pixel
	 * format differs from the controller's, and it is handed to each MsJpegAwtWriter call.
	 */
	private final boolean conversionNeeded;
	private final BufferedImage awtImage;

	public MsJpegLsPartialProcessor(JpegLsDecodingController decodingController, IPartialRawDataLoader rawDataLoader,
			RawDataSettings rawDataSettings, IJpegImageContainer jpegContainer, LoadOptions loadOptions,
			JpegImage rasterImage, BufferedImage awtImage)
	{
		this.decodingController = decodingController;
		this.rawDataLoader = rawDataLoader;
		this.jpegContainer = jpegContainer;
		this.awtImage = awtImage;
		this.conversionNeeded = rawDataSettings != null
				&& decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat()
				!= rawDataSettings.getPixelDataFormat().getPixelFormat();
	}

	@Override
	public final void process(Rectangle areaToProcess)
	{
		// Costed at 4 bytes per pixel in long arithmetic to avoid int overflow. For example, a
		// 4000 by 3000 area needs 48,000,000 bytes and throws under a limit of 32,000,000. A
		// non-positive limit skips the check.
		if (BufferHelper.getMaxAllowedAllocation() > 0
				&& (long) areaToProcess.getWidth() * areaToProcess.getHeight() * 4 > BufferHelper.getMaxAllowedAllocation())
		{
			throw new OutOfMemoryException();
		}

		// The reader taken from the decoder state must be attached before decode uses it; both
		// calls share it.
		decodingController.getDecoderState().getRawDataReader().attachFile();
		decodingController.decode(decodingController.getDecoderState().getRawDataReader(), areaToProcess.Clone());

		// The decoded planes hold exactly the area, one byte per sample.
		MsJpegAwtWriter.write(decodingController.getImageData(), areaToProcess.getWidth(),
				new Rectangle(0, 0, areaToProcess.getWidth(), areaToProcess.getHeight()), areaToProcess.getX(),
				areaToProcess.getY(), decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat(),
				conversionNeeded, jpegContainer, awtImage);

		// The end point is right and bottom of the area. The loader gets no pixel bytes since they
		// already sit in the AWT image.
		rawDataLoader.process(areaToProcess.Clone(), new byte[0], areaToProcess.getLocation().Clone(),
				new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
	}
}
