/*
 * A list of element annotations stored in CollectionBase's inner list, with typed wrappers that
 * cast entries on read. addKeyHash adds the list to a mapping cache key by passing each entry to
 * KeyHashHelper, and getOrder reports the explicit order the entries set.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.CollectionBase;
import com.aspose.ms.System.Text.msStringBuilder;

/**
 * Typed list of XmlElementAttribute entries.
 */
public class XmlElementAttributes extends CollectionBase
{
	public final XmlElementAttribute get_Item(int index)
	{
		return (XmlElementAttribute)getInnerList().get_Item(index);
	}

	public final void set_Item(int index, XmlElementAttribute value)
	{
		getInnerList().set_Item(index, (Object)value);
	}

	public final int add(XmlElementAttribute value)
	{
		return getInnerList().addItem((Object)value);
	}

	public final void insert(int index, XmlElementAttribute value)
	{
		getInnerList().insertItem(index, (Object)value);
	}

	public final int indexOf(XmlElementAttribute value)
	{
		return getInnerList().indexOf((Object)value);
	}

	public final boolean contains(XmlElementAttribute value)
	{
		return getInnerList().contains((Object)value);
	}

	public final void remove(XmlElementAttribute value)
	{
		getInnerList().removeItem((Object)value);
	}

	public final void copyTo(XmlElementAttribute[] array, int index)
	{
		getInnerList().copyTo(Array.boxing(array), index);
	}

	/** Nothing when empty, else a tag, each entry in order and a '|' terminator. */
	void addKeyHash(msStringBuilder sb)
	{
		if (this.size() == 0)
			return;
		// The "XEAS " tag marks where this list's part of the key starts. Each entry part ends
		// with its own '|', and the final '|' closes the list, so two entries give the tag, two
		// entry parts, then "|".
		sb.append("XEAS ");
		for (int i = 0; i < this.size(); i++)
			KeyHashHelper.addKeyHash(this.get_Item(i), sb);
		sb.append('|');
	}

	/** The first non-negative order in list order, or -1 when no entry sets one. */
	int getOrder()
	{
		for (int i = 0; i < this.size(); i++)
		{
			// List order decides, not the value; for example, orders -1, 2, 0 give 2.
			if (get_Item(i).order() >= 0)
				return get_Item(i).order();
		}
		return -1;
	}
}
