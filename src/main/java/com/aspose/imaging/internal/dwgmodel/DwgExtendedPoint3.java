package com.aspose.imaging.internal.dwgmodel;

/** Describes the 3D point entity with extra information. */
public class DwgExtendedPoint3 extends DwgPoint3
{
	/** The extra X coordinate. */
	private int extraX;

	/**
	 * Gets the extra X coordinate.
	 *
	 * @return Extra X.
	 */
	public int getExtraX()
	{
		return extraX;
	}

	/**
	 * Sets the extra X coordinate.
	 *
	 * @param value Extra X.
	 */
	public void setExtraX(int value)
	{
		// The extra coordinates are stored apart from the inherited X, Y and Z, and setting one
		// never changes the other.
		extraX = value;
	}

	/** The extra Y coordinate. */
	private int extraY;

	/**
	 * Gets the extra Y coordinate.
	 *
	 * @return Extra Y.
	 */
	public int getExtraY()
	{
		return extraY;
	}

	/**
	 * Sets the extra Y coordinate.
	 *
	 * @param value Extra Y.
	 */
	public void setExtraY(int value)
	{
		extraY = value;
	}

	/** The extra Z coordinate. */
	private int extraZ;

	/**
	 * Gets the extra Z coordinate.
	 *
	 * @return Extra Z.
	 */
	public int getExtraZ()
	{
		return extraZ;
	}

	/**
	 * Sets the extra Z coordinate.
	 *
	 * @param value Extra Z.
	 */
	public void setExtraZ(int value)
	{
		extraZ = value;
	}

	/** Gets a value indicating whether the point is valid or not. */
	@Override
	public boolean isValid()
	{
		// Always false, so a check through isValid tells an extended point apart from a plain
		// DwgPoint3.
		return false;
	}
}
