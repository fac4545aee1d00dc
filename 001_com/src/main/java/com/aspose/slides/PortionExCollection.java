package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The text runs of a paragraph.
 */
public class PortionExCollection
{
	private final List<PortionEx> list = new ArrayList<PortionEx>();

	void add(PortionEx portion)
	{
		list.add(portion);
	}

	public int getCount()
	{
		return list.size();
	}

	public PortionEx get_Item(int index)
	{
		return list.get(index);
	}

	void clear()
	{
		list.clear();
	}
}
