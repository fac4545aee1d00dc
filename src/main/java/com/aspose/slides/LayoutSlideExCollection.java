package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout slides: a master's (in the order of its layout id list) or the presentation's (all of
 * them).
 */
public class LayoutSlideExCollection implements Iterable<LayoutSlideEx>
{
	/**
	 * The master the layouts belong to; null for the presentation's list.
	 */
	private final MasterSlideEx master;
	private final List<LayoutSlideEx> list = new ArrayList<LayoutSlideEx>();

	LayoutSlideExCollection(MasterSlideEx master)
	{
		this.master = master;
	}

	/**
	 * Adds the layout (once).
	 */
	void do__3(LayoutSlideEx layout)
	{
		if (!list.contains(layout))
			list.add(layout);
	}

	/**
	 * Removes the layout.
	 */
	void for_(LayoutSlideEx layout)
	{
		list.remove(layout);
	}

	public int getCount()
	{
		return list.size();
	}

	public LayoutSlideEx get_Item(int index)
	{
		return list.get(index);
	}

	/**
	 * The first layout of this type (LayoutSlideEx.getLayoutType), or null.
	 */
	public LayoutSlideEx getByType(byte type)
	{
		for (LayoutSlideEx layout : list)
		{
			if (layout.getLayoutType() == type)
				return layout;
		}
		return null;
	}

	public java.util.Iterator<LayoutSlideEx> iterator()
	{
		return list.iterator();
	}
}
