package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt;

import com.aspose.ms.System.Drawing.Rectangle;

/**
 * Turns the decoded CCITT runs of each line into pixels of the requested area: it tracks the line and the position in
 * it, records the run lengths as changes for the next line, and fills skipped rows with one color.
 */
public class ColorUpdater extends ColorChanger
{
	private final int top;
	private final int left;
	private final int right;
	private final int width;
	private int lineIndex;
	private int linePosition;
	private int skipStripIndex;
	private int[] pixels;
	private final Rectangle pixelsArea = new Rectangle();
	private int pixelIndex;
	private int skipColor;

	public ColorUpdater(Rectangle areaToFill, int width, int startLineIndex, boolean minIsWhite)
	{
		super(width, minIsWhite);
		this.width = width;
		this.top = areaToFill.getTop();
		this.left = areaToFill.getLeft();
		this.right = areaToFill.getRight();
		this.lineIndex = startLineIndex;
		this.skipColor = ReferenceColors[0];
	}

	/** True while no pixel of the current line was decoded. */
	public boolean isNewLine()
	{
		return linePosition == 0;
	}

	/** True when the current line is complete. */
	public boolean isEof()
	{
		return linePosition >= width;
	}

	/** True while the pixel buffer has room. */
	public boolean canFill()
	{
		return pixelIndex < pixels.length;
	}

	public int getCurrentLineIndex()
	{
		return lineIndex;
	}

	/**
	 * Sets the buffer for the pixels of the area. When decoding stopped inside the area's first line, the part of
	 * that line already decoded is filled again from the recorded runs.
	 */
	public void setColorArea(int[] dataBuff, Rectangle area)
	{
		pixels = dataBuff;
		area.CloneTo(pixelsArea);
		pixelIndex = 0;
		skipPixels();

		if (lineIndex != area.getTop() || linePosition <= area.getLeft())
		{
			return;
		}

		int fillFrom = area.getLeft();
		int colorIndex = 0;
		int runStart = 0;
		int room = pixels.length - pixelIndex;
		for (int i = 0; i < changes.length; i++)
		{
			int run = changes[i];
			int runEnd = runStart + run;
			if (run > 0 && runEnd > fillFrom)
			{
				int count = Math.min(runEnd - fillFrom, room);
				int color = ReferenceColors[colorIndex];
				for (int j = 0; j < count; j++)
				{
					pixels[pixelIndex++] = color;
				}

				room -= count;
				if (room <= 0)
				{
					break;
				}
				fillFrom = runEnd;
			}

			colorIndex ^= 1;
			runStart = runEnd;
			if (runStart == linePosition)
			{
				break;
			}
		}
	}

	/** Starts the next line with fresh changes. */
	public void skipToNextLine()
	{
		lineIndex++;
		linePosition = 0;
		referenceColorIndex = 0;
		changes = new int[changes.length];
		changeIndex = 0;
	}

	/** Ends the current line and fills the rows up to the next strip with the given color. */
	public void skipRows(int nextStripIndex, int colorToSkipWith)
	{
		changes[changeIndex] += width - linePosition;
		skipColor = colorToSkipWith;
		skipStripIndex = nextStripIndex;
		skipPixels();
	}

	/** Adds a run of the current color; the part inside the area goes to the pixel buffer. */
	public void updateColors(int length)
	{
		changes[changeIndex] += Math.min(length, width - linePosition);
		if (length <= 0)
		{
			return;
		}

		if (lineIndex >= top)
		{
			int end = Math.min(linePosition + length, right);
			int count = Math.min(pixels.length - pixelIndex, end - Math.max(linePosition, left));
			int color = ReferenceColors[referenceColorIndex];
			for (int i = 0; i < count; i++)
			{
				pixels[pixelIndex++] = color;
			}
		}

		linePosition += length;
	}

	private void skipPixels()
	{
		if (lineIndex >= skipStripIndex)
		{
			return;
		}

		int areaWidth = right - left;
		int areaTop = pixelsArea.getTop();
		int count = Math.min((skipStripIndex - areaTop) * areaWidth - pixelIndex, pixels.length - pixelIndex);
		for (int i = 0; i < count; i++)
		{
			pixels[pixelIndex++] = skipColor;
		}

		lineIndex = pixelIndex / areaWidth + areaTop;
		linePosition = pixelIndex % areaWidth + pixelsArea.getLeft();
		if (pixelIndex % areaWidth == 0 && skipStripIndex == lineIndex)
		{
			lineIndex--;
			linePosition = width;
			skipColor = ReferenceColors[0];
		}
	}
}
