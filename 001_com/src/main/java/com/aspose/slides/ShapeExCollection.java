package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The shapes of a slide's shape tree, back to front.
 */
public class ShapeExCollection
{
	private final List<ShapeEx> list = new ArrayList<ShapeEx>();

	void add(ShapeEx shape)
	{
		list.add(shape);
	}

	public int getCount()
	{
		return list.size();
	}

	public ShapeEx get_Item(int index)
	{
		return list.get(index);
	}
}
