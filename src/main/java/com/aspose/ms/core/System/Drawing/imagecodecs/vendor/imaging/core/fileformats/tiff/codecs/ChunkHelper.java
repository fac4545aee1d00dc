/*
 * Records the first row of each strip as a running total, with the final boundary set to the image
 * height, and binary-searches those boundaries to find which strip holds a given row.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs;

public class ChunkHelper
{
	private final int[] chunkRows;

	public ChunkHelper(int height, int sripOffsetsLength, int rowsPerStrip)
	{
		this.chunkRows = new int[sripOffsetsLength + 1];

		for (int i = 0; i < sripOffsetsLength; i++)
		{
			// With height 20, 3 strips and 8 rows per strip, the array becomes [0, 8, 16, 24], and
			// the last entry is then overwritten to give [0, 8, 16, 20].
			chunkRows[i + 1] = chunkRows[i] + rowsPerStrip;
		}
		chunkRows[chunkRows.length - 1] = height;
	}

	public int getChunksRowsCount()
	{
		return chunkRows.length;
	}

	public int get_Item(int id)
	{
		return chunkRows[id];
	}

	/**
	 * Return chunk index by the row that belong the chunk.
	 * Par example cunks [8, 8, 4] and rowIndex == 1 will return 0
	*/
	public int getChunkIndex(int rowIndex)
	{
		// Returns the largest index whose start row is at most rowIndex. Row 9 narrows to bottom 1
		// and returns 1, and row 8 matches exactly and also returns 1.
		int topIndex = chunkRows.length;
		int bottomIndex = 0;

		while ((topIndex - bottomIndex) > 1)
		{
			int index = ((topIndex + bottomIndex) >> 1);
			if (rowIndex == chunkRows[index])
			{
				return index;
			}
			if (rowIndex < chunkRows[index])
			{
				topIndex = index;
			}
			else
			{
				bottomIndex = index;
			}
		}
		return bottomIndex;
	}
}
