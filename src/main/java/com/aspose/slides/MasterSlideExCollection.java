package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The masters of a presentation, in the order of its master id list.
 */
public class MasterSlideExCollection implements Iterable<MasterSlideEx>
{
	private final List<MasterSlideEx> list = new ArrayList<MasterSlideEx>();

	void add(MasterSlideEx master)
	{
		list.add(master);
	}

	public int getCount()
	{
		return list.size();
	}

	public MasterSlideEx get_Item(int index)
	{
		return list.get(index);
	}

	/**
	 * The master of this slide id, or null.
	 */
	MasterSlideEx do__5(long id)
	{
		for (MasterSlideEx master : list)
		{
			if (master.getSlideId() == id)
				return master;
		}
		return null;
	}

	public java.util.Iterator<MasterSlideEx> iterator()
	{
		return list.iterator();
	}
}
