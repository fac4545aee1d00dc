/*
 * Keeps AsnEncodedData objects in insertion order, rejects null, and iterates directly over its
 * internal list.
 */
package com.aspose.ms.System.Security.Cryptography;

import com.aspose.ms.System.ArgumentNullException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of AsnEncodedData objects.
 */
public final class AsnEncodedDataCollection implements Iterable<AsnEncodedData>
{
	private final List<AsnEncodedData> _list = new ArrayList<AsnEncodedData>();

	public AsnEncodedDataCollection()
	{
	}

	public int add(AsnEncodedData asnEncodedData)
	{
		if (asnEncodedData == null)
			throw new ArgumentNullException("asnEncodedData");
		_list.add(asnEncodedData);
		// Gives the index of the new element: the first add returns 0 and the third returns 2.
		return _list.size() - 1;
	}

	public Iterator<AsnEncodedData> iterator()
	{
		return _list.iterator();
	}
}
