package internal;

/**
 * Subroutines stored one after another in data, each found by its offset.
 */
public class SubroutineIndex
{
	public byte[] data = new byte[0];
	public int count;
	private int[] offsets = new int[] { 0 };

	/** Subroutines whose count + 1 boundaries in data are given. */
	public SubroutineIndex(byte[] data, int[] offsets)
	{
		this.data = data;
		this.offsets = offsets;
		this.count = offsets.length - 1;
	}

	public SubroutineIndex()
	{
	}

	/** The position in data and the size of subroutine index. */
	public void load(int index, int[] offset, int[] size)
	{
		offset[0] = offsets[index];
		size[0] = offsets[index + 1] - offsets[index];
	}
}
