package com.aspose.font.cff;

/**
 * A CFF INDEX: count objects stored one after another in data, each found by its offset.
 */
public final class CffIndex
{
	/** The bytes the objects are in (the whole CFF table). */
	public byte[] data;
	public int count;
	/** Position after the INDEX in data. */
	int end;
	private int[] offsets;

	/** Reads the INDEX that starts at position in data. */
	static CffIndex read(byte[] data, int position)
	{
		CffIndex index = new CffIndex();
		index.data = data;
		index.count = CffFontData.card16(data, position);
		if (index.count == 0)
		{
			index.offsets = new int[] { position + 2 };
			index.end = position + 2;
			return index;
		}
		int offSize = data[position + 2] & 0xFF;
		int offsetsStart = position + 3;
		int dataStart = offsetsStart + (index.count + 1) * offSize - 1;
		index.offsets = new int[index.count + 1];
		for (int i = 0; i <= index.count; i++)
		{
			index.offsets[i] = dataStart + CffFontData.offset(data, offsetsStart + i * offSize, offSize);
		}
		index.end = index.offsets[index.count];
		return index;
	}

	/** The position in data and the length of object i. */
	public void getRange(int i, int[] offset, int[] length)
	{
		offset[0] = offsets[i];
		length[0] = offsets[i + 1] - offsets[i];
	}
}
