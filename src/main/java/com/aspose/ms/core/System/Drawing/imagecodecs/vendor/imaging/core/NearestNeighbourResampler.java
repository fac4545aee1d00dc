package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialPixelLoader;

/**
 * Represents the nearest neighbour resampling which uses to resize raster images.
 */
class NearestNeighbourResampler extends Resampler
{
	/**
	 * Constructor of objects of the class.
	 *
	 * @param width          the source image width.
	 * @param height         the source image height.
	 * @param newWidth       the result image width.
	 * @param newHeight      the result image height.
	 * @param finalProcessor the final processor to which resampled colors should be passed.
	 */
	public NearestNeighbourResampler(int width, int height, int newWidth, int newHeight,
									 IPartialPixelLoader finalProcessor)
	{
		super(width, height, newWidth, newHeight, finalProcessor);
	}

	/**
	 * Processes the given range of source pixels. Processed pixels are getting passed to the final processor.
	 *
	 * @param pixelsRectangle the rectangle on which given pixels are placed in global coordinates.
	 * @param pixels          the pixels.
	 * @param start           a point on a pixels rectangle from which processing must start.
	 * @param end             a point on a pixels rectangle on which processing must stop.
	 */
	@Override
	public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
	{
		Rectangle projectedRectangle = getProjectedRectangle(pixelsRectangle.Clone()).Clone();
		// Nothing to emit when the source rectangle projects to an empty area.
		if (projectedRectangle.getWidth() <= 0 || projectedRectangle.getHeight() <= 0)
		{
			return;
		}

		double invertScaleX = getInvertScaleX();
		double invertScaleY = getInvertScaleY();

		int destLeft = projectedRectangle.getLeft();
		int destTop = projectedRectangle.getTop();

		ColorInfo colorInfo = ColorHelper.allocate(projectedRectangle.Clone());
		int processedPixels = 0;
		int totalPixels = projectedRectangle.getWidth() * projectedRectangle.getHeight();
		int pixelsWidth = pixelsRectangle.getWidth();
		int width = colorInfo.getRectangle().getWidth();
		int height = colorInfo.getRectangle().getHeight();
		int shiftX = 0, shiftY = 0;

		IPartialPixelLoader finalProcessor = getFinalProcessor();

		while (processedPixels < totalPixels)
		{
			// Clips the chunk to the projected rectangle so the last row or column never exceeds
			// it.
			int right = destLeft + shiftX + width;
			if (right > projectedRectangle.getRight())
			{
				width -= right - projectedRectangle.getRight();
			}
			int bottom = destTop + shiftY + height;
			if (bottom > projectedRectangle.getBottom())
			{
				height -= bottom - projectedRectangle.getBottom();
			}

			for (int y = 0; y < height; y++)
			{
				for (int x = 0; x < width; x++)
				{
					// Maps the destination pixel centre back to the source; with invertScaleX 2.0
					// and x + destLeft + shiftX equal to 3, (int)(2.0 * 3.5) gives 7, then the
					// rectangle's left is subtracted to index into pixels.
					int originalCenterX =
							(int) (invertScaleX * (x + destLeft + shiftX + 0.5)) - pixelsRectangle.getLeft();
					int originalCenterY =
							(int) (invertScaleY * (y + destTop + shiftY + 0.5)) - pixelsRectangle.getTop();

					// Assumes the projected rectangle maps wholly inside pixelsRectangle; a centre
					// outside it indexes past the array.
					int pixel = pixels[originalCenterX + (originalCenterY * pixelsWidth)];

					// Rows are strided by the chunk width, matching the rectangle passed to the
					// final processor.
					colorInfo.getColors()[x + (y * width)] = pixel;
				}
			}

			Rectangle processingRectangle = new Rectangle(destLeft + shiftX, destTop + shiftY, width, height);
			finalProcessor.process(processingRectangle.Clone(), colorInfo.getColors(),
					processingRectangle.getLocation().Clone(),
					new Point(processingRectangle.getRight(), processingRectangle.getBottom()));
			processedPixels += width * height;

			// Multi-row chunks advance downward; a single-row chunk walks across and wraps to the
			// next row once the full width is covered.
			if (height > 1)
			{
				shiftY += height;
			}
			else
			{
				shiftX += width;
				if (shiftX >= projectedRectangle.getWidth())
				{
					shiftX = 0;
					shiftY++;
					width = colorInfo.getRectangle().getWidth();
				}
			}
		}
	}
}
