package com.aspose.imaging.internal.dwgmodel;

/** Describes the 3D point entity. */
public class DwgPoint3
{
	/** The X coordinate. */
	private int x;

	/**
	 * Gets the X coordinate.
	 *
	 * @return X.
	 */
	public int getX()
	{
		return x;
	}

	/**
	 * Sets the X coordinate.
	 *
	 * @param value X.
	 */
	public void setX(int value)
	{
		x = value;
	}

	/** The Y coordinate. */
	private int y;

	/**
	 * Gets the Y coordinate.
	 *
	 * @return Y.
	 */
	public int getY()
	{
		return y;
	}

	/**
	 * Sets the Y coordinate.
	 *
	 * @param value Y.
	 */
	public void setY(int value)
	{
		y = value;
	}

	/** The Z coordinate. */
	private int z;

	/**
	 * Gets the Z coordinate.
	 *
	 * @return Z.
	 */
	public int getZ()
	{
		return z;
	}

	/**
	 * Sets the Z coordinate.
	 *
	 * @param value Z.
	 */
	public void setZ(int value)
	{
		z = value;
	}

	/** Gets a value indicating whether the point is valid or not. */
	public boolean isValid()
	{
		// A plain point always reports valid. DwgExtendedPoint3 overrides this to return false.
		return true;
	}
}
