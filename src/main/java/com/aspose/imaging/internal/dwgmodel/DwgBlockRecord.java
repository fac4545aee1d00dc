package com.aspose.imaging.internal.dwgmodel;

/** Defines a record with bounds. */
public class DwgBlockRecord extends DwgRecord
{

	/** Left bound. */
	private int left;

	/**
	 * Gets left bound.
	 *
	 * @return Left bound.
	 */
	public int getLeft()
	{
		return left;
	}

	/**
	 * Sets left bound.
	 *
	 * @param value Left bound.
	 */
	public void setLeft(int value)
	{
		// No order between left and right, top and bottom, or any depth range is enforced. Each
		// setter stores its value as given.
		left = value;
	}

	/** Top bound. */
	private int top;

	/**
	 * Gets the top bound.
	 *
	 * @return Top bound.
	 */
	public int getTop()
	{
		return top;
	}

	/**
	 * Sets the top bound.
	 *
	 * @param value Top bound.
	 */
	public void setTop(int value)
	{
		top = value;
	}

	/** Right bound. */
	private int right;

	/**
	 * Gets the right bound.
	 *
	 * @return Right bound.
	 */
	public int getRight()
	{
		return right;
	}

	/**
	 * Sets the right bound.
	 *
	 * @param value Right bound.
	 */
	public void setRight(int value)
	{
		right = value;
	}

	/** Bottom bound. */
	private int bottom;

	/**
	 * Gets the bottom bound.
	 *
	 * @return Bottom bound.
	 */
	public int getBottom()
	{
		return bottom;
	}

	/**
	 * Sets the bottom bound.
	 *
	 * @param value Bottom bound.
	 */
	public void setBottom(int value)
	{
		// Every bound is zero until set.
		bottom = value;
	}

	/** Depth bound. */
	private int depth;

	/**
	 * Gets depth bound.
	 *
	 * @return Depth bound.
	 */
	public int getDepth()
	{
		return depth;
	}

	/**
	 * Sets depth bound.
	 *
	 * @param value Depth bound.
	 */
	public void setDepth(int value)
	{
		depth = value;
	}
}
