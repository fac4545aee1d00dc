/*
 * Keeps CmsRecipient entries in insertion order and rejects null; add returns the new entry's
 * index, 0 for the first, and iteration runs over the internal list.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.ArgumentNullException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of CmsRecipient objects.
 */
public final class CmsRecipientCollection implements Iterable<CmsRecipient>
{
	private final List<CmsRecipient> _list = new ArrayList<CmsRecipient>();

	public CmsRecipientCollection()
	{
	}

	public int add(CmsRecipient recipient)
	{
		if (recipient == null)
			throw new ArgumentNullException("recipient");
		_list.add(recipient);
		return _list.size() - 1;
	}

	public Iterator<CmsRecipient> iterator()
	{
		return _list.iterator();
	}
}
