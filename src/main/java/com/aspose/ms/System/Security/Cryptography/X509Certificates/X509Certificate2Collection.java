/*
 * Keeps certificates in insertion order. add rejects null and returns the new item's index.
 * Duplicates are allowed. contains relies on X509Certificate.equals, so two objects with the same
 * encoding match.
 */
package com.aspose.ms.System.Security.Cryptography.X509Certificates;

import com.aspose.ms.System.ArgumentNullException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of X509Certificate2 objects.
 */
public class X509Certificate2Collection implements Iterable<X509Certificate2>
{
	private final List<X509Certificate2> _list = new ArrayList<X509Certificate2>();

	public X509Certificate2Collection()
	{
	}

	public int size()
	{
		return _list.size();
	}

	public X509Certificate2 get_Item(int index)
	{
		return _list.get(index);
	}

	public int add(X509Certificate2 certificate)
	{
		if (certificate == null)
			throw new ArgumentNullException("certificate");
		_list.add(certificate);
		// The index is the new last position. For example, the first add returns 0.
		return _list.size() - 1;
	}

	public boolean contains(X509Certificate2 certificate)
	{
		return _list.contains(certificate);
	}

	public Iterator<X509Certificate2> iterator()
	{
		return _list.iterator();
	}
}
