/*
 * Lists the RecipientInfo entries of a decoded message; the constructor and add are
 * package-private, so only code in this package fills it, and callers read it by index or by
 * iteration.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The recipients of a decoded EnvelopedCms message.
 */
public final class RecipientInfoCollection implements Iterable<RecipientInfo>
{
	private final List<RecipientInfo> _list = new ArrayList<RecipientInfo>();

	RecipientInfoCollection()
	{
	}

	void add(RecipientInfo info)
	{
		_list.add(info);
	}

	public int size()
	{
		return _list.size();
	}

	public RecipientInfo get_Item(int index)
	{
		// An index outside 0..size()-1 makes the list throw IndexOutOfBoundsException.
		return _list.get(index);
	}

	public Iterator<RecipientInfo> iterator()
	{
		return _list.iterator();
	}
}
