/*
 * Maps image rows to strip or tile indices using a table of starting rows spaced rowsPerStrip
 * apart and closed by the image height; a binary search finds the chunk that holds a row.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs;

public class ChunkHelper
{
	private final int[] chunkRows;

	public ChunkHelper(int height, int stripOffsetsLength, int rowsPerStrip)
	{
		int[] chunkRows = new int[stripOffsetsLength + 1];
		for (int i = 0; i < chunkRows.length - 1; i++)
		{
			chunkRows[i + 1] = chunkRows[i] + rowsPerStrip;
		}
		// The last entry is replaced by the height: height 10, 3 strips of 4 rows gives 0,4,8,10.
		chunkRows[chunkRows.length - 1] = height;
		this.chunkRows = chunkRows;
	}

	public final int getChunksRowsCount()
	{
		return chunkRows.length;
	}

	public final int get_Item(int id)
	{
		return chunkRows[id];
	}

	public final int getChunkIndex(int rowIndex)
	{
		int topIndex = chunkRows.length;
		int bottomIndex = 0;

		// Keeps chunkRows[bottomIndex] <= rowIndex; row 9 in 0,4,8,10 stops at index 2.
		while (topIndex - bottomIndex > 1)
		{
			int index = (topIndex + bottomIndex) >> 1;
			if (rowIndex == chunkRows[index])
			{
				bottomIndex = index;
				break;
			}
			else if (rowIndex < chunkRows[index])
			{
				topIndex = index;
			}
			else
			{
				bottomIndex = index;
			}
		}
		// determine Strip/Tile index
		return bottomIndex;
	}
}
