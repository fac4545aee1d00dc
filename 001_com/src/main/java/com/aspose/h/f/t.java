package com.aspose.h.f;

import java.util.ArrayList;
import java.util.List;

/**
 * One rendered page: its size in points and the items drawn on it, in drawing order.
 */
public class t
{
	private final float width;
	private final float height;
	private final List<Object> items = new ArrayList<Object>();

	public t(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	/** Adds an item at the top of the page. */
	public void a(Object item)
	{
		items.add(item);
	}

	/** The item at index. */
	public Object d(int index)
	{
		return items.get(index);
	}

	/** Removes every item. */
	public void g()
	{
		items.clear();
	}

	/** The number of items. */
	public int h()
	{
		return items.size();
	}

	/** The page width in points. */
	public float i()
	{
		return width;
	}

	/** The page height in points. */
	public float j()
	{
		return height;
	}
}
