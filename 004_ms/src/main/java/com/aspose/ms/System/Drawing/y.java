package com.aspose.ms.System.Drawing;

/**
 * SizeF under the name 001's engines use; the members they call hand on to SizeF's.
 */
public class y extends SizeF
{
	public y()
	{
	}

	public y(float width, float height)
	{
		super(width, height);
	}

	/** Width. */
	public float b()
	{
		return getWidth();
	}

	/** Height. */
	public float c()
	{
		return getHeight();
	}

	/** A copy (the struct passed on). */
	public y d()
	{
		return new y(getWidth(), getHeight());
	}
}
