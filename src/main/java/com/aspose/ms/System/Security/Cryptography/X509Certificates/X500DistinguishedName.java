package com.aspose.ms.System.Security.Cryptography.X509Certificates;

import org.bouncycastle.asn1.x500.X500Name;

/**
 * The distinguished name of a certificate subject or issuer.
 */
public final class X500DistinguishedName
{
	private final X500Name _name;

	X500DistinguishedName(X500Name name)
	{
		_name = name;
	}

	/**
	 * The name as a comma-separated string of RDNs, in the order they are encoded (e.g.
	 * "CN=Test,O=Org").
	 */
	public String getName()
	{
		return _name.toString();
	}
}
