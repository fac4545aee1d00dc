/*
 * Fills a window of a destination pixel buffer from CCITT run lengths decoded line by line.
 * updateColors takes each run in the current color, adds it to this line's changes, and writes
 * pixels only on lines at or below top and in columns between left and right. setColorArea
 * attaches a new buffer and replays runs already decoded on the current line, while skipRows and
 * skipPixels fill whole rows up to a strip index with one color. The position is held in lineIndex
 * and lineShiftIndex, so calls must follow the decoder's order, with skipToNextLine at each line
 * end.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;

public class ColorUpdater extends ColorChanger
{
	private final int top;
	private final int left;
	private final int right;
	private final int width;
	private int lineIndex;
	private int lineShiftIndex;
	private int skipStripIndex;
	private int[] currentPixels;
	private Rectangle currentPixelsArea;
	private int currentPixelsIndex;
	private int skipColor;

	/**
	 Check if no pixels of the current line have been processed yet

	*/
	public boolean isNewLine()
	{
		return lineShiftIndex == 0;
	}

	public boolean isEof()
	{
		return lineShiftIndex >= width;
	}

	public boolean canFill()
	{
		return currentPixelsIndex < currentPixels.length;
	}

	public int getCurrentLineIndex()
	{
		return lineIndex;
	}

	public ColorUpdater(Rectangle areaToFill, int width, int startLineIndex, boolean minIsWhite)
	{
		super(width, minIsWhite);
		this.currentPixelsArea = new Rectangle();
		this.width = width;
		this.top = areaToFill.getTop();
		this.left = areaToFill.getLeft();
		this.right = areaToFill.getRight();
		this.lineIndex = startLineIndex;
		this.skipColor = ReferenceColors[0];
	}

	public void setColorArea(int[] dataBuff, Rectangle area)
	{
		this.currentPixels = dataBuff;
		area.CloneTo(currentPixelsArea);
		this.currentPixelsIndex = 0;
		// Any pending skip is applied first, so the replay below starts from the correct position.
		skipPixels();

		// When the new buffer starts on the current line and decoding has already passed its left
		// edge, the runs recorded in changes are replayed into the buffer up to lineShiftIndex.
		if ((lineIndex == area.getTop()) && (lineShiftIndex > area.getLeft()))
		{
			int areaLeft = area.getLeft();
			int colorIndex = 0;
			int startIndex = 0;
			int length = this.currentPixels.length - this.currentPixelsIndex;
			int totalLength = 0;

			for (int i = 0; i < this.changes.length; i++)
			{
				int runLength = this.changes[i];
				int endIndex = startIndex + runLength;
				// Empty runs and runs ending before the area's left edge write nothing but still
				// flip the color, keeping the alternation correct.
				if ((runLength <= 0) || (endIndex <= areaLeft))
				{
					colorIndex++;
					if (colorIndex == 2)
					{
						colorIndex = 0;
					}
					startIndex = endIndex;
					totalLength += runLength;
					if (totalLength == this.lineShiftIndex)
					{
						break;
					}
					continue;
				}
				// With areaLeft 5, a run starting at 3 with length 4 ends at 7, so 2 pixels are
				// filled.
				int count = endIndex - areaLeft;
				int fillCount = Math.min(count, length);
				int color = ReferenceColors[colorIndex];
				for (int j = 0; j < fillCount; j++)
				{
					this.currentPixels[this.currentPixelsIndex++] = color;
				}
				length -= fillCount;
				if (length <= 0)
				{
					break;
				}
				areaLeft = endIndex;
				colorIndex++;
				if (colorIndex == 2)
				{
					colorIndex = 0;
				}
				startIndex = endIndex;
				totalLength += runLength;
				if (totalLength == this.lineShiftIndex)
				{
					break;
				}
			}
		}
	}

	public void skipToNextLine()
	{
		lineIndex++;
		lineShiftIndex = 0;
		referenceColorIndex = 0;
		// Each line starts with cleared changes and the first reference color.
		changes = new int[changes.length];
		changeIndex = 0;
	}

	public void skipRows(int nextStripIndex, int colorToSkipWith)
	{
		// The rest of the line is counted as part of the current run before the skip.
		changes[changeIndex] += width - lineShiftIndex;
		skipColor = colorToSkipWith;
		skipStripIndex = nextStripIndex;
		skipPixels();
	}

	public void updateColors(int length)
	{
		// The recorded run is clamped to what remains of the line: with width 100, lineShiftIndex
		// 95 and length 10, it adds 5.
		changes[changeIndex] += msMath.min(length, width - lineShiftIndex);

		if (length > 0)
		{
			if (lineIndex >= top)
			{
				int count = length;
				int rightRange = count + lineShiftIndex;
				rightRange = msMath.min(rightRange, right);
				// With left 10, right 50, lineShiftIndex 5 and length 20, rightRange is 25, so 15
				// pixels are written. The count is also clamped to the space left in the buffer.
				count = rightRange - msMath.max(lineShiftIndex, left);
				count = msMath.min(currentPixels.length - currentPixelsIndex, count);

				if (count > 0)
				{
					int color = ReferenceColors[referenceColorIndex];

					int endColorIndex = currentPixelsIndex + count;
					while (currentPixelsIndex < endColorIndex)
					{
						currentPixels[currentPixelsIndex] = color;
						currentPixelsIndex++;
					}
				}
			}

			// The column advances by the full run length even when fewer pixels were written.
			lineShiftIndex += length;
		}
	}

	private void skipPixels()
	{
		if (lineIndex < skipStripIndex)
		{
			int currentTop = currentPixelsArea.getTop();
			// This is the buffer index where the skip target row begins, counting rows of (right -
			// left) pixels. For example, area top 0, skip row 3 and width 40 give 120.
			int skipPixelIndex = (skipStripIndex - currentTop) * (right - left);
			int count = Math.min(skipPixelIndex - currentPixelsIndex, currentPixels.length - currentPixelsIndex);
			for (int i = 0; i < count; i++)
			{
				currentPixels[currentPixelsIndex++] = skipColor;
			}
			// Line and column are rebuilt from how far the buffer has been filled.
			lineIndex = (currentPixelsIndex / (right - left)) + currentTop;
			lineShiftIndex = (currentPixelsIndex % (right - left)) + currentPixelsArea.getLeft();
			// If the fill stops exactly at the start of the skip target row, the position is set
			// to the end of the previous line and the skip color is reset, so the next
			// skipToNextLine lands on that row.
			if ((lineShiftIndex == currentPixelsArea.getLeft()) && (skipStripIndex == lineIndex))
			{
				lineIndex--;
				lineShiftIndex = width;
				skipColor = ReferenceColors[0];
			}
		}
	}
}
