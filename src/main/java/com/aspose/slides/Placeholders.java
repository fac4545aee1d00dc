/*
 * Keeps placeholders in a sorted map keyed by integer slot. put chooses the slot and, for a
 * placeholder on a Slide, sets the placeholder's if__2 from the slide before storing it. get_Item
 * reads by key and iterator_2 walks the stored entries.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.IDictionaryEnumerator;
import com.aspose.ms.System.Collections.SortedList;

public class Placeholders
{
	SortedList placeholders;

	Placeholders()
	{
		this.placeholders = new SortedList();
	}

	public int getCount()
	{
		return this.placeholders.size();
	}

	public Placeholder get_Item(int index)
	{
		return (Placeholder) this.placeholders.get_Item(Integer.valueOf(index));
	}

	/**
	 * Slots 0 to 7 form the low range, and -1 resolves to the first free one, or to 8 when all
	 * eight are taken. On a Slide, an index outside 0 to 7 takes if__2 from slot 0 and is then
	 * stored at the first free key from 8 upward; for example, with keys 8 and 9 taken it lands on
	 * 10.
	 */
	void put(int index, Placeholder placeholder)
	{
		// -1 means: take the first free slot among the first eight
		if(index == -1)
		{
			for(index = 0; index < 8; index++)
			{
				if(this.placeholders.get_Item(Integer.valueOf(index)) == null)
				{
					break;
				}
			}
		}
		BaseSlide s = placeholder.getParentSlide();

		if (s instanceof Slide)
		{
			if (index >= 0 && index <= 7)
			{
				placeholder.if__2 = ((Slide)s).break_.if__2(index);
			}
			else
			{
				placeholder.if__2 = ((Slide)s).break_.if__2(0);
			}
		}


		if (s instanceof Slide && (index < 0 || index > 7))
		{
			for(index = 8; this.placeholders.get_Item(Integer.valueOf(index)) != null; index++);
		}
		this.placeholders.set_Item(Integer.valueOf(index), placeholder);
	}

	// The name BaseSlide calls put by.
	void do__2(int index, Placeholder placeholder)
	{
		put(index, placeholder);
	}

	void clear()
	{
		this.placeholders.clear();
	}

	void removeAt(int index)
	{
		this.placeholders.removeAt(index);
	}

	public IDictionaryEnumerator iterator_2()
	{
		return this.placeholders.iterator();
	}
}
