package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;

/**
 Enumerates the elements of a object.
*/
class SmallRectangleIterator
{
	/**
	 * Tiles are walked row-major: left to right across a band of smallHeight rows, then down to
	 * the next band.
	 */
	private final Rectangle sourceArea = new Rectangle();
	private final int smallWidth;
	private final int smallHeight;
	private int x;
	private int y;
	private Rectangle current = new Rectangle();

	public SmallRectangleIterator(Rectangle sourceArea, int smallWidth, int smallHeight)
	{
		sourceArea.CloneTo(this.sourceArea);
		this.smallWidth = smallWidth;
		this.smallHeight = smallHeight;
		x = sourceArea.getX();
		y = sourceArea.getY();
	}

	/** Advances the enumerator to the next element.*/
	/** @return True if the enumerator was successfully advanced to the next element.*/
	public final boolean moveNext()
	{
		// The previous band is finished, so wrap to the left edge and step down by that band's
		// height, clipped at the bottom.
		if (x >= sourceArea.getRight())
		{
			x = sourceArea.getX();
			int h = msMath.min(sourceArea.getBottom() - y, smallHeight);
			y += h;
		}

		// Also true at the start for an empty area, so the iterator yields nothing.
		if (y >= sourceArea.getBottom())
		{
			return false;
		}

		// Edge tiles are clipped. For example, width 10 with smallWidth 4 gives widths 4, 4 and 2.
		int w = msMath.min(sourceArea.getRight() - x, smallWidth);
		int h = msMath.min(sourceArea.getBottom() - y, smallHeight);
		current = new Rectangle(x, y, w, h);
		x += w;
		return true;
	}

	/** Gets the element in the collection at the current position of the enumerator.*/
	/** @return Rectangle.*/
	public final Rectangle getCurrent()
	{
		return current;
	}
}
