package internal;

/**
 * A TrueType instruction program: the bytes data[start..end] (end inclusive).
 */
public class CharStringBuffer
{
	public final byte[] data;
	public final int start;
	public final int end;

	public CharStringBuffer(byte[] program)
	{
		this(program, 0, program.length - 1);
	}

	public CharStringBuffer(byte[] data, int start, int end)
	{
		this.data = data;
		this.start = start;
		this.end = end;
	}
}
