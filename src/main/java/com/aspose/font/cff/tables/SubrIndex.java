package com.aspose.font.cff.tables;

/**
 * Subroutines stored one after another in data, each found by its offset.
 */
public class SubrIndex
{
	public byte[] data = new byte[0];
	public int count;
	private int[] offsets = new int[] { 0 };

	public SubrIndex()
	{
	}

	/** Subroutines whose count + 1 boundaries in data are given. */
	public SubrIndex(byte[] data, int[] offsets)
	{
		this.data = data;
		this.offsets = offsets;
		this.count = offsets.length - 1;
	}

	/** The position in data and the length of subroutine index. */
	public void tryGetCharString(int index, int[] offset, int[] length)
	{
		offset[0] = offsets[index];
		length[0] = offsets[index + 1] - offsets[index];
	}
}
