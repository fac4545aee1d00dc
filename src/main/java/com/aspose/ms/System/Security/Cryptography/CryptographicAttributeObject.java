/*
 * Pairs a required Oid with a collection of values; null values become an empty collection, so
 * getValues never returns null.
 */
package com.aspose.ms.System.Security.Cryptography;

import com.aspose.ms.System.ArgumentNullException;

/**
 * A cryptographic attribute: an object identifier and its set of values.
 */
public final class CryptographicAttributeObject
{
	private final Oid _oid;
	/**
	 * Held by reference, so anything added to the caller's collection later becomes one of this
	 * attribute's values.
	 */
	private final AsnEncodedDataCollection _list;

	public CryptographicAttributeObject(Oid oid, AsnEncodedDataCollection values)
	{
		if (oid == null)
			throw new ArgumentNullException("oid");
		_oid = oid;
		_list = values == null ? new AsnEncodedDataCollection() : values;
	}

	public Oid getOid()
	{
		return _oid;
	}

	public AsnEncodedDataCollection getValues()
	{
		return _list;
	}
}
