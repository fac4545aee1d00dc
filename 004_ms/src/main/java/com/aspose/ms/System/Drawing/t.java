package com.aspose.ms.System.Drawing;

/**
 * Rectangle under the name 001's engines use; the members they call hand on to Rectangle's.
 */
public class t extends Rectangle
{
	public t()
	{
	}

	public t(int x, int y, int width, int height)
	{
		super(x, y, width, height);
	}

	/** Height. */
	public int c()
	{
		return getHeight();
	}

	/** Width. */
	public int i()
	{
		return getWidth();
	}

	/** X. */
	public int j()
	{
		return getX();
	}

	/** Y. */
	public int k()
	{
		return getY();
	}
}
