/*
 * Decodes an area of a DCT JPEG in passes of whole MCU bands, all under the raw data reader's
 * lock. process registers itself with the controller and prepares the decode, then loops over band
 * ranges. For each range it sets the buffer and processing rectangles, allocates component buffers
 * and unpacks. rowsRangeDecoded reads those two rectangles to upsample, write and report the rows.
 * If memory runs out, the number of bands per pass is halved and the same start row is retried.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.jpeg.imaging201901.processors;

import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.encodingcontrollers.MsJpegDecodingController;

import java.awt.image.BufferedImage;

/**
 * Decodes an area of a DCT JPEG band by band with MsJpegDecodingController and writes each
 * decoded band straight into the AWT image; the raw data loader is then told the area is done.
 */
public class MsJpegPartialProcessor implements IPartialProcessor
{
	/**
	 * Image-space rectangle covered by the current component buffers: y is the first row of the
	 * start band and the width is padded to whole MCUs. It is reset before each unpack.
	 */
	private Rectangle imageDataBufferRectangle = new Rectangle();
	/**
	 * The slice of the requested area handled in the current pass, in image coordinates. It gives
	 * the AWT target position and the area reported to the loader.
	 */
	private Rectangle processingRectangle = new Rectangle();
	private final boolean conversionNeeded;
	private final MsJpegDecodingController decodingController;
	private final IPartialRawDataLoader rawDataLoader;
	private final IJpegImageContainer jpegContainer;
	private final BufferedImage awtImage;

	public MsJpegPartialProcessor(MsJpegDecodingController decodingController, IPartialRawDataLoader rawDataLoader,
			RawDataSettings rawDataSettings, IJpegImageContainer jpegContainer, LoadOptions loadOptions,
			JpegImage rasterImage, BufferedImage awtImage)
	{
		this.decodingController = decodingController;
		this.rawDataLoader = rawDataLoader;
		this.jpegContainer = jpegContainer;
		this.awtImage = awtImage;
		// Conversion (CMYK/YCCK through ICC profiles) is needed only when the requested pixel
		// format differs from the decoded one.
		this.conversionNeeded = rawDataSettings != null
				&& decodingController.getRawDataSettings().getPixelDataFormat().getPixelFormat()
				!= rawDataSettings.getPixelDataFormat().getPixelFormat();
	}

	@Override
	public final void process(Rectangle areaToProcess)
	{
		try
		{
			final JpegDecoderState decoderState = decodingController.getDecoderState();
			// The whole band loop runs under this lock, so another thread locking the same sync
			// root waits until this area is finished.
			synchronized (decoderState.getRawDataReader().getSyncRoot())
			{
				decoderState.getRawDataReader().attachFile();
				decodingController.addDecodedDataProcessor(this);
				decodingController.decodeRowsRange(decoderState.getRawDataReader(), areaToProcess.Clone(), -1, -1, -1, false);
				decodingController.startPass();

				// restrict the area to the image bounds
				Rectangle.intersect(new Rectangle(0, 0, decoderState.getJpegFrame().getX() & 0xffff,
						decoderState.getJpegFrame().getY() & 0xffff), areaToProcess.Clone()).CloneTo(areaToProcess);

				// The buffer spans whole MCUs across and one MCU band (8*Vmax rows) down per band.
				int bufferWidth = JpegUtils.roundUp(decoderState.getJpegFrame().getX() & 0xffff,
						8 * decoderState.getJpegFrame().getHmax());
				int bandHeight = 8 * decoderState.getJpegFrame().getVmax();
				// Index of the frame's final band. For example, 100 rows with a band height of 16
				// give 7 bands, so the index is 6.
				final int lastBand = JpegUtils.divRoundUp(decoderState.getJpegFrame().getY() & 0xffff, bandHeight) - 1;

				int starty = areaToProcess.getTop();
				int endy = areaToProcess.getBottom();
				int startBand = areaToProcess.getTop() / bandHeight;
				// Example: with Vmax 2 the band height is 16, so an area from row 20 to row 100
				// spans bands 1 to 6 and the first pass tries all 6.
				int endBand = JpegUtils.divRoundUp(areaToProcess.getBottom(), bandHeight) - 1;
				final int lastEndBand = endBand;
				// Bands decoded in one pass: the whole area first, halved after an OutOfMemoryError.
				int resizeFactor = endBand - startBand + 1;

				while (starty < areaToProcess.getBottom())
				{
					Rectangle actRect = new Rectangle(areaToProcess.getLeft(), starty, areaToProcess.getWidth(), endy - starty);
					try
					{
						// A pass of a single band is never refused by this check. A refused pass
						// throws OutOfMemoryError, which the catch below treats like a real
						// allocation failure.
						if (BufferHelper.getMaxAllowedAllocation() > 0 && startBand != endBand
								&& (long) resizeFactor * bufferWidth * bandHeight
								* decoderState.getJpegFrame().getComponentInfos().length > BufferHelper.getMaxAllowedAllocation())
						{
							throw new OutOfMemoryError();
						}

						// rowsRangeDecoded reads both rectangles, so they must be set before
						// unpacking. With start band 1 and band height 16, the buffer starts at
						// image row 16, and area row 20 becomes buffer row 4.
						imageDataBufferRectangle = new Rectangle(0, startBand * bandHeight, bufferWidth, resizeFactor * bandHeight);
						actRect.CloneTo(processingRectangle);
						initImageDataBlock(resizeFactor, bufferWidth, bandHeight);
						decodingController.unpackRowsRange(startBand, endBand, lastBand, actRect.Clone());
					}
					catch (OutOfMemoryError e)
					{
						// starty is not advanced, so the same rows are retried with half as many
						// bands. From the example, 6 bands become 3, covering bands 1 to 3 and
						// rows 20 to 64. Only when a single band fails is the error rethrown.
						decodingController.setImageData(null);
						if (resizeFactor > 1)
						{
							resizeFactor >>= 1;
							endBand = startBand + resizeFactor - 1;
							endy = msMath.min((endBand + 1) * bandHeight, areaToProcess.getBottom());
							continue;
						}
						throw e;
					}

					// The next pass keeps the current band count but is clipped at the area's last
					// band. In the example, after rows 20 to 64 it runs bands 4 to 6 and ends at
					// row 100.
					starty = endy;
					if (starty < areaToProcess.getBottom())
					{
						startBand = starty / bandHeight;
						endBand = startBand + resizeFactor - 1;
						if (endBand > lastEndBand)
						{
							endBand = lastEndBand;
							resizeFactor = lastEndBand - startBand + 1;
						}
						endy = msMath.min((endBand + 1) * bandHeight, areaToProcess.getBottom());
					}
				}
			}
		}
		finally
		{
			// Runs on every exit, including a rethrown OutOfMemoryError, so this processor is
			// removed from the controller again.
			decodingController.removeDecodedDataProcessor(this);
		}
	}

	public final void dataUnpacked(Object sender, int processedRow, Rectangle unpackedArea)
	{
	}

	/**
	 * Called by the controller once a band range is decoded: upsamples the components, writes the
	 * processed rows into the AWT image and releases the component buffers.
	 */
	public final void rowsRangeDecoded(Object sender, int toRow)
	{
		// Other senders are ignored because the code below needs the controller's image data and
		// decoder state.
		if (!(sender instanceof MsJpegDecodingController))
		{
			return;
		}
		MsJpegDecodingController controller = (MsJpegDecodingController) sender;
		byte[][] imageData = controller.getImageData();
		JpegComponentInfo[] infos = controller.getDecoderState().getJpegFrame().getComponentInfos();
		try
		{
			byte[][] planes = new byte[infos.length][];
			for (int i = 0; i < infos.length; i++)
			{
				// Each plane is upsampled to the full buffer size, so all planes share the buffer
				// width as their stride when written.
				planes[i] = infos[i].getUpSampler().upsample(imageData[i], imageDataBufferRectangle.getWidth(),
						imageDataBufferRectangle.getHeight());
			}

			Rectangle area = processingRectangle.Clone();
			area.offset(-imageDataBufferRectangle.getX(), -imageDataBufferRectangle.getY());
			MsJpegAwtWriter.write(planes, imageDataBufferRectangle.getWidth(), area, processingRectangle.getX(),
					processingRectangle.getY(), controller.getRawDataSettings().getPixelDataFormat().getPixelFormat(),
					conversionNeeded, jpegContainer, awtImage);
		}
		finally
		{
			// The component buffers are cleared even if upsampling or writing throws. The next
			// pass in process allocates new ones.
			for (int ci = 0; ci < infos.length; ci++)
			{
				imageData[ci] = null;
			}
		}

		// The pixels are already in the AWT image, so the loader gets only the area.
		rawDataLoader.process(processingRectangle.Clone(), new byte[0],
				new Point(processingRectangle.getX(), processingRectangle.getY()),
				new Point(processingRectangle.getRight(), processingRectangle.getBottom()));
	}

	/**
	 * One buffer per frame component, sized for resizeFactor bands, with every component's write
	 * position reset to 0.
	 */
	private void initImageDataBlock(int resizeFactor, int bufferWidth, int bandHeight)
	{
		JpegDecoderState decoderState = decodingController.getDecoderState();
		// The array has 10 slots, but only as many as the frame has components are filled below.
		decodingController.setImageData(new byte[10][]);
		for (int ci = 0; ci < decoderState.getJpegFrame().getComponentInfos().length; ci++)
		{
			// One byte per sample for all bands of the pass. For example, width 640, band height
			// 16 and 4 bands give 40,960 bytes. The data position is reset so decoding writes from
			// the buffer's start.
			decodingController.getImageData()[ci] = new byte[bufferWidth * bandHeight * resizeFactor];
			decoderState.getJpegFrame().getComponentInfos()[ci].setDataPosition(0);
		}
	}
}
