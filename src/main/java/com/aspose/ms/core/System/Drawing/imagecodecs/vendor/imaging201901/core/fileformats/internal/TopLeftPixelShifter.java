package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;

/**
 * Moves the pixels of each processed part up by topShiftValue and left by leftShiftValue, then
 * paints the strips left behind with the fill color.
 */
class TopLeftPixelShifter implements IPartialProcessor
{
	/** 
	 Image for processing.
	*/
	private final RasterImage image;
	/** 
	 Color for insignificant pixels.
	*/
	private final int fillColor;
	/** 
	 Top pixel shift value.
	*/
	private final int topShiftValue;
	/** 
	 Left pixel shift value.
	*/
	private final int leftShiftValue;

	/** 
	 Initializes a new instance of the {@link TopLeftPixelShifter} class. 
	 
	 @param imageToProcess Image for processing.
	 @param insignificantColor Color to insignificant pixels.
	 @param topShift Top pixel shift value.
	 @param leftShift Left pixel shift value.
	*/
	TopLeftPixelShifter(RasterImage imageToProcess, int insignificantColor, int topShift, int leftShift)
	{
		this.image = imageToProcess;
		this.fillColor = insignificantColor;
		this.topShiftValue = topShift;
		this.leftShiftValue = leftShift;
	}

	/** 
	 Calculate data for the rectangle which represents a part of image or whole image. 
	 
	 @param areaToProcess The image rectangle part which must be processed.
	*/
	@Override
	public final void process(Rectangle areaToProcess)
	{
		// A zero shift in both directions would copy pixels onto themselves and fill nothing, so
		// the part is left as it is.
		if (this.topShiftValue == 0 && this.leftShiftValue == 0)
		{
			return;
		}

		// A part at the image edge gives a negative target coordinate; for example Y = 2 with a
		// shift of 5 targets Y = -3.
		int topCoordinate = areaToProcess.getY() - this.topShiftValue;
		int leftCoordinate = areaToProcess.getX() - this.leftShiftValue;
		Rectangle targetRectangle = new Rectangle(leftCoordinate, topCoordinate, areaToProcess.getWidth(), areaToProcess.getHeight());
		// Pixels are loaded in full before saving, so an overlap between the source and target
		// rectangles cannot corrupt the copy.
		int[] pixelsToShift = this.image.loadArgb32Pixels(areaToProcess.Clone());
		this.image.saveArgb32Pixels(targetRectangle.Clone(), pixelsToShift);
		this.replaceNeededArea(areaToProcess.Clone());
	}

	/** 
	 Replaces push out area.
	 
	 @param areaToProcess The image rectangle part which must be processed.
	*/
	private void replaceNeededArea(Rectangle areaToProcess)
	{
		Rectangle replaceFullBottomRect = Rectangle.Empty.Clone();
		Rectangle replaceFullRightRect = Rectangle.Empty.Clone();
		int replaceBottomHeight = areaToProcess.getHeight();
		// For a part at the top edge or a shift taller than the part, the whole part height is
		// refilled; otherwise only the bottom strip as high as the shift.
		if (this.topShiftValue > 0 && areaToProcess.getTop() > 0 && this.topShiftValue <= areaToProcess.getHeight())
		{
			replaceBottomHeight = this.topShiftValue;
		}
		else if (this.topShiftValue == 0)
		{
			replaceBottomHeight = 0;
		}

		int replaceRightWidth = areaToProcess.getWidth();
		if (this.leftShiftValue > 0 && areaToProcess.getLeft() > 0 && this.leftShiftValue <= areaToProcess.getWidth())
		{
			replaceRightWidth = this.leftShiftValue;
		}
		else if (this.leftShiftValue == 0)
		{
			replaceRightWidth = 0;
		}

		// Fills run after the move, so they paint over the stale copies the shift leaves at the
		// bottom and right of the part.
		PartialPixelFiller filler = new PartialPixelFiller(image, this.fillColor);
		if (replaceBottomHeight > 0)
		{
			replaceFullBottomRect = new Rectangle(areaToProcess.getX(), areaToProcess.getBottom() - replaceBottomHeight, areaToProcess.getWidth(), replaceBottomHeight);
			PartialProcessor.process(replaceFullBottomRect.Clone(), filler);
		}

		if (replaceRightWidth > 0)
		{
			replaceFullRightRect = new Rectangle(areaToProcess.getRight() - replaceRightWidth, areaToProcess.getY(), replaceRightWidth, areaToProcess.getHeight());
			// When both strips are filled, the right strip is shortened by the bottom height so
			// the corner they share is filled once. For example, a 10x10 part with shifts 3 and 2
			// gets a 10x3 bottom strip and a 2x7 right strip.
			if (!replaceFullBottomRect.isEmpty() && !replaceFullRightRect.equals(replaceFullBottomRect.Clone()))
			{
				replaceFullRightRect = new Rectangle(areaToProcess.getRight() - replaceRightWidth, areaToProcess.getY(), replaceRightWidth, areaToProcess.getHeight() - replaceBottomHeight);
			}

			PartialProcessor.process(replaceFullRightRect.Clone(), filler);
		}
	}
}
