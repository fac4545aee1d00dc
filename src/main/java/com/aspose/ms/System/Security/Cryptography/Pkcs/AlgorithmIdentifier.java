package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.Security.Cryptography.Oid;

/**
 * An algorithm used in a CMS message, with its encoded parameters.
 */
public final class AlgorithmIdentifier
{
	private final Oid _oid;
	private byte[] _params = new byte[0];

	/**
	 * Triple DES (1.2.840.113549.3.7).
	 */
	public AlgorithmIdentifier()
	{
		this(new Oid("1.2.840.113549.3.7"));
	}

	public AlgorithmIdentifier(Oid oid)
	{
		_oid = oid;
	}

	public Oid getOid()
	{
		return _oid;
	}

	public byte[] getParameters()
	{
		return _params;
	}

	public void setParameters(byte[] value)
	{
		_params = value;
	}
}
