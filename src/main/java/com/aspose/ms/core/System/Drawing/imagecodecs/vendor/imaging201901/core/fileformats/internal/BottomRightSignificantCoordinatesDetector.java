package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;

public class BottomRightSignificantCoordinatesDetector extends SignificantCoordinatesDetectorBase
{
	/**
	 * -1 means no significant pixel has been found yet; both coordinates are absolute image
	 * coordinates.
	 */
	private int bottomCoordinate=-1;

	private int rightCoordinate=-1;

	BottomRightSignificantCoordinatesDetector(RasterImage imageToProcess, int insignificantColor)
	{
		super(imageToProcess, insignificantColor);
	}

	final int getBottomCoordinate()
	{
		return bottomCoordinate;
	}

	final int getRightCoordinate()
	{
		return rightCoordinate;
	}

	boolean getFoundSignificantPixels()
	{
		return bottomCoordinate != -1 && rightCoordinate != -1;
	}

	void resetResult()
	{
		bottomCoordinate = rightCoordinate = -1;
	}

	public void process(Rectangle areaToProcess)
	{
		// do nothing if we already found image borders and current area out it
		if (getFoundSignificantPixels() && areaToProcess.getRight() <= rightCoordinate &&
			areaToProcess.getBottom() <= bottomCoordinate) return;
		int[] pixels = Image.loadArgb32Pixels(areaToProcess.Clone());
		int currentRight = areaToProcess.getWidth() - 1;
		int currentTop = 0;
		int localBottomCoordinate = -1;
		int localRightCoordinate = -1;
		int y = areaToProcess.getHeight() - 1;
		int currentWidth = areaToProcess.getWidth();
		// Rows are scanned bottom-up only when this area may lie below the known bottom.
		if (!getFoundSignificantPixels() || areaToProcess.getBottom() > bottomCoordinate)
		{
			// we can skip some rows from the top of current area
			if (getFoundSignificantPixels() && areaToProcess.getTop() < bottomCoordinate)
			{
				// calculate how many rows we need to skip
				int difference = bottomCoordinate - areaToProcess.getTop();
				// Rows above the known bottom cannot raise it, so the scan stops there. For
				// example, a known bottom of 50 and an area top of 40 skip 10 rows.
				currentTop += difference;
			}

			// need to update bottomCoordinate

			// start from the last row
			for (; y >= currentTop; y--)
			{
				// start from the last column
				for (int x = currentRight; x >= 0; x--)
				{
					// check the pixel
					if (pixels[x + (y * currentWidth)] != FillColor)
					{
						// pixel is significant. set temporary values of bottom and right and finish search
						localBottomCoordinate = y;
						localRightCoordinate = x;
						break;
					}
				}

				// significant pixel found. do not continue
				if (localBottomCoordinate != -1 || localRightCoordinate != -1)
				{
					break;
				}
			}
		}

		// exactly one of the local coordinates found means an inconsistent result
		if ((localRightCoordinate != -1 && localBottomCoordinate == -1)
			|| (localRightCoordinate == -1 && localBottomCoordinate != -1))
                {
                    // A bottom was found without a right, or the reverse; this indicates a broken
                    // scan, not bad input.
                    throw new com.aspose.ms.System.ArithmeticException("Result is not valid, algorithm must be corrected");
                }
		
		// The right edge is widened only from columns right of the first hit, scanning from the
		// right edge down to the bottom row found. A hit in local row 0 skips this widening.
		if (localRightCoordinate != -1 && localBottomCoordinate > 0 && (!getFoundSignificantPixels() || rightCoordinate < areaToProcess.getRight()))
		{
			int newTempRightCoordinate = localRightCoordinate + areaToProcess.getX();

			// do not search left of the already known right coordinate
			if (getFoundSignificantPixels() && newTempRightCoordinate < rightCoordinate)
			{
				// Moves the search limit up to the already known right edge, so columns left of it
				// are not scanned again.
				localRightCoordinate += rightCoordinate - newTempRightCoordinate;
			}

			// need to update rightCoordinate value
			boolean shouldBreak = false;
			// Scanning right to left, the first column that holds any significant pixel at or
			// above the found row is the rightmost one.
			for (int x = currentRight; x > localRightCoordinate; x--)
			{
				for (y = localBottomCoordinate; y >= 0; y--)
				{
					// if the pixel is significant then use it right value to block search of the new maximum
					// in next lines
					if (pixels[x + (y * currentWidth)] != FillColor)
					{
						localRightCoordinate = x;
						// the rightmost significant column is found, stop searching
						shouldBreak = true;
						break;
					}
				}

				if (shouldBreak) break;
			}
		}

		// Both local coordinates are converted to image coordinates and only ever grow the stored
		// maximums.
		if (localRightCoordinate >= 0 && localBottomCoordinate >= 0)
		{
			int newBottomCoordinate = localBottomCoordinate + areaToProcess.getY();
			if (bottomCoordinate == -1 || bottomCoordinate < newBottomCoordinate)
			{
				bottomCoordinate = newBottomCoordinate;
			}

			int newRightCoordinate = localRightCoordinate + areaToProcess.getX();
			if (rightCoordinate == -1 || rightCoordinate < newRightCoordinate)
			{
				rightCoordinate = newRightCoordinate;
			}
		}
	}
}
