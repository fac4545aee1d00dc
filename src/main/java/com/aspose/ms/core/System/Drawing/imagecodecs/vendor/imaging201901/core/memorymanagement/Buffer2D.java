package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement;

/**
 * A block of width x height items allocated by a memory management strategy (possibly smaller than requested).
 */
public class Buffer2D<T>
{
	private final int width;
	private final int height;
	private final T[] items;

	public Buffer2D(int width, int height, T[] items)
	{
		this.width = width;
		this.height = height;
		this.items = items;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	/**
	 * The items, row after row.
	 */
	public T[] getItems()
	{
		return items;
	}
}
