package com.aspose.flow.binary;

/**
 * Options of the binary document writer.
 */
public class SaveOptions
{
	/**
	 * Layout mode: 0 writes a section's images after its other elements (each page begins with a
	 * page break), 1 writes them before.
	 */
	private int mode;

	public SaveOptions(int mode)
	{
		this.mode = mode;
	}

	public int getMode()
	{
		return mode;
	}
}
