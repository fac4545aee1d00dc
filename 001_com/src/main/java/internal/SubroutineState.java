package internal;

/**
 * The charstring of the subroutine being called.
 */
public class SubroutineState
{
	byte[] data;
	int offset;
	int size;

	public void load(byte[] data, int offset, int size)
	{
		this.data = data;
		this.offset = offset;
		this.size = size;
	}

	public void reset()
	{
		data = null;
		offset = 0;
		size = 0;
	}
}
