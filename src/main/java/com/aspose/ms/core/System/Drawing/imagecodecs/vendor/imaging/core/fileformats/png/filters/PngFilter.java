/*
 * Filters raw image rows with one PNG filter type and forwards them, each led by its type byte, to
 * the next loader. Input may arrive in chunks of any size. Across calls, process fills currentRow,
 * filters each completed row against previousRow, and then copies it into previousRow. This state
 * covers a single image of height rows, so each image or Adam7 pass needs its own instance.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.filters;

import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

/**
 * Applies a PNG row filter (None, Sub, Up, Average, Paeth, or the best of them per row for Adaptive) to rows of
 * lineLength bytes and hands the filtered rows, each led by its filter type byte, to the next loader.
 */
public class PngFilter implements IPartialRawDataLoader
{
	private static final int ADAPTIVE = 5;

	private final IPartialRawDataLoader nextLoader;
	private final int lineLength;
	private final int height;
	private final int bytesPerPixel;
	private final int filterType;
	/**
	 * Starts all zero, which gives the first row the zero row above it that Up, Average and Paeth
	 * expect.
	 */
	private final byte[] previousRow;
	private final byte[] currentRow;
	/**
	 * Bytes of currentRow filled so far; a partial row waits here until the next call.
	 */
	private int currentFill;
	private int rowsDone;

	public PngFilter(IPartialRawDataLoader nextLoader, int lineLength, int height, int sampleLength, int filterType)
	{
		this.nextLoader = nextLoader;
		this.lineLength = lineLength;
		this.height = height;
		this.bytesPerPixel = Math.max(1, sampleLength);
		this.filterType = filterType;
		this.previousRow = new byte[lineLength];
		this.currentRow = new byte[lineLength];
	}

	public void process(Rectangle rectangle, byte[] data, Point start, Point end)
	{
		// Upper bound on the rows this call finishes. Example: lineLength 4, 2 pending bytes and 7
		// new bytes give 2 rows and a 10-byte output, leaving 1 byte pending.
		int rows = (currentFill + data.length) / Math.max(1, lineLength);
		byte[] output = new byte[rows * (lineLength + 1)];
		int outIndex = 0;
		int offset = 0;
		// Stops after height rows; any input beyond them is ignored and the output is trimmed
		// below.
		while (offset < data.length && rowsDone < height)
		{
			int count = Math.min(lineLength - currentFill, data.length - offset);
			System.arraycopy(data, offset, currentRow, currentFill, count);
			currentFill += count;
			offset += count;
			if (currentFill == lineLength)
			{
				outIndex = filterRow(output, outIndex);
				System.arraycopy(currentRow, 0, previousRow, 0, lineLength);
				currentFill = 0;
				rowsDone++;
			}
		}

		// A call that completes no row forwards nothing.
		if (outIndex > 0)
		{
			byte[] filtered = outIndex == output.length ? output : java.util.Arrays.copyOf(output, outIndex);
			nextLoader.process(rectangle.Clone(), filtered, start.Clone(), end.Clone());
		}
	}

	public void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions)
	{
		throw new NotImplementedException();
	}

	private int filterRow(byte[] output, int outIndex)
	{
		int type = filterType;
		// Any type outside 0..4, including 5, makes the filter be chosen anew for each row.
		if (type == ADAPTIVE || type < 0 || type > ADAPTIVE)
		{
			type = chooseFilter();
		}

		output[outIndex] = (byte) type;
		applyFilter(type, output, outIndex + 1);
		return outIndex + 1 + lineLength;
	}

	/**
	 * The filter with the smallest sum of absolute filtered values (as signed bytes).
	 */
	private int chooseFilter()
	{
		byte[] trial = new byte[lineLength];
		int best = 0;
		long bestSum = Long.MAX_VALUE;
		// Ties keep the lower type number because the comparison is strict.
		for (int type = 0; type < ADAPTIVE; type++)
		{
			applyFilter(type, trial, 0);
			long sum = 0;
			for (byte b : trial)
			{
				sum += Math.abs((int) b);
			}

			if (sum < bestSum)
			{
				bestSum = sum;
				best = type;
			}
		}

		return best;
	}

	private void applyFilter(int type, byte[] output, int outOffset)
	{
		for (int i = 0; i < lineLength; i++)
		{
			int raw = currentRow[i] & 0xFF;
			// Bytes of the first pixel have no left neighbor and use 0, as the PNG filters define.
			int left = i >= bytesPerPixel ? currentRow[i - bytesPerPixel] & 0xFF : 0;
			int up = previousRow[i] & 0xFF;
			int upLeft = i >= bytesPerPixel ? previousRow[i - bytesPerPixel] & 0xFF : 0;
			int predicted;
			switch (type)
			{
				case 1:
					predicted = left;
					break;
				case 2:
					predicted = up;
					break;
				case 3:
					// Average rounds down. Example: left 5 and up 8 give 6.
					predicted = (left + up) >> 1;
					break;
				case 4:
					predicted = PaethHelper.paeth((byte) left, (byte) up, (byte) upLeft) & 0xFF;
					break;
				default:
					predicted = 0;
					break;
			}

			// The byte cast wraps modulo 256. Example: raw 10 with predicted 200 gives -190, which
			// is stored as 66.
			output[outOffset + i] = (byte) (raw - predicted);
		}
	}
}
