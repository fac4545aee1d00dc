/*
 * Keeps CryptographicAttributeObject entries in insertion order, rejects null, and iterates
 * directly over its internal list; CmsSigner holds two of these, one for signed and one for
 * unsigned attributes.
 */
package com.aspose.ms.System.Security.Cryptography;

import com.aspose.ms.System.ArgumentNullException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A list of CryptographicAttributeObject objects.
 */
public final class CryptographicAttributeObjectCollection implements Iterable<CryptographicAttributeObject>
{
	private final List<CryptographicAttributeObject> _list = new ArrayList<CryptographicAttributeObject>();

	public CryptographicAttributeObjectCollection()
	{
	}

	public int add(CryptographicAttributeObject attribute)
	{
		if (attribute == null)
			throw new ArgumentNullException("attribute");
		_list.add(attribute);
		// Returns the new element's position, which equals the count before the add.
		return _list.size() - 1;
	}

	public Iterator<CryptographicAttributeObject> iterator()
	{
		return _list.iterator();
	}
}
