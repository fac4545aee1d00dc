package com.aspose.imaging.internal.dwgmodel;

/** Defines box entity. */
public class DwgBox extends DwgRecord
{

	/** First X coordinate. */
	private int x0;

	/**
	 * Gets first X coordinate.
	 *
	 * @return First X coordinate.
	 */
	public int getX0()
	{
		return x0;
	}

	/**
	 * Sets first X coordinate.
	 *
	 * @param value First X coordinate.
	 */
	public void setX0(int value)
	{
		// x0, y0 and x1, y1 are stored as given, and no order between the two corners is enforced.
		x0 = value;
	}

	/** First Y coordinate. */
	private int y0;

	/**
	 * Gets first Y coordinate.
	 *
	 * @return First Y coordinate.
	 */
	public int getY0()
	{
		return y0;
	}

	/**
	 * Sets first Y coordinate.
	 *
	 * @param value First Y coordinate.
	 */
	public void setY0(int value)
	{
		y0 = value;
	}

	/** Second X coordinate. */
	private int x1;

	/**
	 * Gets second X coordinate.
	 *
	 * @return Second X coordinate.
	 */
	public int getX1()
	{
		return x1;
	}

	/**
	 * Sets second X coordinate.
	 *
	 * @param value Second X coordinate.
	 */
	public void setX1(int value)
	{
		// DwgTableReader fills the four coordinates from 32-bit values at byte offsets 0, 4, 8 and
		// 12.
		x1 = value;
	}

	/** Second Y coordinate. */
	private int y1;

	/**
	 * Gets second Y coordinate.
	 *
	 * @return Second Y coordinate.
	 */
	public int getY1()
	{
		return y1;
	}

	/**
	 * Sets second Y coordinate.
	 *
	 * @param value Second Y coordinate.
	 */
	public void setY1(int value)
	{
		y1 = value;
	}
}
