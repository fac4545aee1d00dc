/*
 * Holds an object identifier and its own copy of the encoded bytes; each constructor that takes
 * bytes goes through setRawData, which rejects null and clones the array.
 */
package com.aspose.ms.System.Security.Cryptography;

import com.aspose.ms.System.ArgumentNullException;

/**
 * ASN.1-encoded data with the object identifier that tells what it is.
 */
public class AsnEncodedData
{
	private Oid _oid;
	private byte[] _raw;

	protected AsnEncodedData()
	{
	}

	public AsnEncodedData(byte[] rawData)
	{
		setRawData(rawData);
	}

	public AsnEncodedData(String oid, byte[] rawData)
	{
		_oid = new Oid(oid);
		setRawData(rawData);
	}

	public AsnEncodedData(AsnEncodedData asnEncodedData)
	{
		if (asnEncodedData == null)
			throw new ArgumentNullException("asnEncodedData");
		// The Oid object is shared with the source; only the byte array is copied.
		_oid = asnEncodedData._oid;
		setRawData(asnEncodedData._raw);
	}

	public Oid getOid()
	{
		return _oid;
	}

	public void setOid(Oid value)
	{
		_oid = value;
	}

	public byte[] getRawData()
	{
		// The internal array itself is returned, so a caller's changes to it alter this object.
		return _raw;
	}

	public void setRawData(byte[] value)
	{
		if (value == null)
			throw new ArgumentNullException("RawData");
		_raw = value.clone();
	}
}
