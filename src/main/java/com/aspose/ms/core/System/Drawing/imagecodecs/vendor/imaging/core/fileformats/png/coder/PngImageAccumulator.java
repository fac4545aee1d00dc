package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.coder;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Size;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngFileSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.lang.Operators;

public class PngImageAccumulator implements IPartialRawDataLoader
{
	private final PngFileSettings fileSettings;
	private final IPartialRawDataLoader finalProcessor;
	private int bytesProcessed;
	private Rectangle imageFrame = new Rectangle();
	private byte[] rawData;


	/**
	 * Initializes a new instance of the {@link PngImageAccumulator} class.
	 * @param fileSettings The file settings.
	 * @param finalProcessor The final processor.
	 */
	public PngImageAccumulator(PngFileSettings fileSettings, IPartialRawDataLoader finalProcessor)
	{
		this.fileSettings = fileSettings;
		this.finalProcessor = finalProcessor;
		this.imageFrame = new Rectangle(new Point(), new Size(Operators.castToInt32(Long.valueOf(this.fileSettings.getWidth()), 10), Operators.castToInt32(Long.valueOf(this.fileSettings.getHeight()), 10)));
	}

	/**
	 * Processes specified pixels.
	 *
	 * @param rectangle The rectangle.
	 * @param pixelData The pixel data.
	 * @param sourcePoint The source location.
	 * @param targetPoint The target location.
	 */
	public void process(Rectangle rectangle, byte[] pixelData, Point sourcePoint, Point targetPoint)
	{

		// A rectangle as wide and high as the whole image needs no buffering and goes straight to
		// the final processor.
		if (rectangle.getWidth() == this.imageFrame.getWidth() && rectangle.getHeight() == this.imageFrame.getHeight())
		{
			this.finalProcessor.process(rectangle.Clone(), pixelData, sourcePoint.Clone(), targetPoint.Clone());
			return;
		}

		if (this.rawData == null)
		{
			try
			{
				// Allocated lazily on the first partial rectangle; a 100 by 50 frame with sample
				// length 4 gives 20000 bytes.
				this.rawData = new byte[(this.imageFrame.getHeight() * this.fileSettings.getSampleLen() * this.imageFrame.getWidth())];
			}
			catch (OutOfMemoryError exception)
			{
				throw new FrameworkException("Not enough memory to process image.", exception);
			}
		}

		// Rows are copied one by one into the full frame, offset by the rectangle's top row and
		// left column.
		for (int i = 0; i < rectangle.getHeight(); i++)
			System.arraycopy(pixelData, i * this.fileSettings.lineByteLen(rectangle.getWidth()), this.rawData, (rectangle.getTop() + i) * this.fileSettings.lineByteLen(this.imageFrame.getWidth()) + this.fileSettings.lineByteLen(rectangle.getLeft()), this.fileSettings.lineByteLen(rectangle.getWidth()));

		// The count grows by the whole input length, so the full frame is forwarded only when the
		// partial inputs add up to exactly the buffer size.
		this.bytesProcessed += pixelData.length;

		if (bytesProcessed == this.rawData.length)
		{
			// The assembled frame is handed on once, as one rectangle covering the whole image.
			this.finalProcessor.process(this.imageFrame.Clone(), this.rawData, new Point(), new Point(Operators.castToInt32(Long.valueOf(this.fileSettings.getWidth()), 10), Operators.castToInt32(Long.valueOf(this.fileSettings.getHeight()), 10)));
		}
	}

	/**
	 * Processes specified pixels.
	 *
	 * @param rectangle The rectangle.
	 * @param pixelData The pixel data.
	 * @param sourcePoint The source location.
	 * @param targetPoint The target location.
	 * @param loadOptions The options.
	 */
	public void process(Rectangle rectangle, byte[] pixelData, Point sourcePoint, Point targetPoint, LoadOptions loadOptions)
	{
		throw new NotImplementedException();
	}
}
