package com.aspose.ms.System.Security.Cryptography;

/**
 * A cryptographic object identifier, held as its dotted value (e.g. "1.2.840.113549.1.7.1").
 */
public final class Oid
{
	private final String _value;

	public Oid(String oid)
	{
		_value = oid;
	}

	public String getValue()
	{
		return _value;
	}
}
