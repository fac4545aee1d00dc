/*
 * Allocates an int buffer with one element per pixel of a rectangle. When allocation fails, it
 * shrinks the rectangle until an allocation succeeds, then returns the buffer together with the
 * area it actually covers. The static maxAllowedAllocation caps the element count when positive,
 * and this cap is shared by all callers.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.OutOfMemoryException;

public class ColorHelper {
	public static final String ClassGuid = "0e8177d3-a541-4151-bf7e-568473b1cc76";
	private static int maxAllowedAllocation;

	public static int getMaxAllowedAllocation() {
		return maxAllowedAllocation;
	}

	public static void setMaxAllowedAllocation(int value) {
		maxAllowedAllocation = value;
	}

	// Shrinks the requested area until a buffer for it can be allocated.
	@Deprecated
	public static ColorInfo allocate(Rectangle rectangle) {
		int[] colors = null;
		int divideRatio = 2;
		int width = rectangle.getWidth();
		int height = rectangle.getHeight();
		while (colors == null) {
			try {
				// Element count, not bytes; computed as long since a large area can exceed int.
				long totalColors = (long) width * height;
				// An area beyond int range throws OutOfMemoryError directly, so the catch below
				// shrinks it as it would after a real allocation failure.
				if (totalColors > Integer.MAX_VALUE) {
					throw new OutOfMemoryError();
				}
				// Only a positive cap is enforced; the default 0, or any negative value, means no
				// limit.
				if (ColorHelper.getMaxAllowedAllocation() > 0 && totalColors > ColorHelper.getMaxAllowedAllocation()) {
					throw new OutOfMemoryException();
				}

				colors = new int[(int) totalColors];
			} catch (OutOfMemoryError ex) {
				// Height is cut first, by a divisor that doubles after each failure. For example,
				// height 1000 goes to 500, then 125, then 15, then 0, which is clamped to 1.
				if (height > 1) {
					height = height / divideRatio;
					if (height <= 1) {
						height = 1;
						// Resetting the divisor to 1 makes it 2 after the shift below, so
						// shrinking the width starts again by halving.
						divideRatio = 1;
					}
				} else if (width > 1) {
					width = width / divideRatio;
					if (width < 1) {
						width = 1;
					}
				} else {
					// Once the area is 1x1 and allocation still fails, the original error is
					// rethrown.
					throw ex; // cannot shrink any further
				}

				divideRatio = divideRatio << 1;
			}
		}

		// The result keeps the requested location but the possibly reduced size, so the buffer
		// covers only that part of the request.
		return new ColorInfo(new Rectangle(rectangle.getLocation().Clone(), new Size(width, height)), colors);
	}
}
