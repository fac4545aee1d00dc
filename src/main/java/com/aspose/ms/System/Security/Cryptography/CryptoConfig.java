package com.aspose.ms.System.Security.Cryptography;

import com.aspose.ms.System.ArgumentNullException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * Cryptography configuration helpers.
 */
public class CryptoConfig
{
	private CryptoConfig()
	{
	}

	/**
	 * The DER encoding (tag 0x06, length, value) of a dotted object identifier.
	 */
	public static byte[] encodeOID(String str)
	{
		if (str == null)
			throw new ArgumentNullException("str");
		try
		{
			return new ASN1ObjectIdentifier(str).getEncoded();
		}
		catch (Exception ex)
		{
			throw new CryptographicException("Invalid OID: " + str, ex);
		}
	}
}
