/*
 * Cuts a width-by-height area anchored at (0,0) into tiles no larger than the second rectangle's
 * size. Each row is filled left to right before moving down, and the tiles are returned in that
 * order. Only the sizes of both rectangles are read, and the loop stops once the tile areas add up
 * to the whole area, so an empty area yields an empty list.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;

public class RectangleSplitHelper {
	public static List<Rectangle> split(Rectangle common, Rectangle particular){
		List<Rectangle> resultList = new List<Rectangle>();
		int commonWidth = common.getWidth();
		int commonHeight = common.getHeight();
		int pixels2porcess = commonWidth * commonHeight;
		int currentX = 0;
		int currentY = 0;
		int pocessedPixels = 0;
		int realWidth;
		int realHeight;
		
		while (pocessedPixels < pixels2porcess)
		{
			realWidth = msMath.min(common.getWidth(), particular.getWidth());
			realHeight = msMath.min(common.getHeight(), particular.getHeight());

			if ((currentX + realWidth) > commonWidth)
			{
				realWidth = commonWidth - currentX;
			}

			if ((currentY + realHeight) > commonHeight)
			{
				realHeight = commonHeight - currentY;
			}

			Rectangle r1 = new Rectangle(currentX, currentY, realWidth, realHeight);
			resultList.addItem(new Rectangle(currentX, currentY, realWidth, realHeight));
			
			boolean moveDown = false;
			// For a 10x5 area and 4x3 tiles this gives widths 4, 4, 2 at height 3, then the same
			// widths at height 2, adding 12+12+6+8+8+4=50.
			if (currentX + realWidth >= commonWidth)
			{
				realWidth = commonWidth - currentX;
				currentX = 0;
				moveDown = true;
			}
			else
			{
				currentX += realWidth;
			}
			
			if (moveDown)
			{
				if (currentY + realHeight >= commonHeight)
				{
					realHeight = commonHeight - currentY;
				}
				currentY += realHeight;
			}

			pocessedPixels += (realWidth * realHeight);
		}
		return resultList;
	}
}
