package com.aspose.ms.core.System.Security.Cryptography.X509Certificates;

import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.core.System.Security.Cryptography.ASN1;

/**
 * One certificate extension: Extension ::= SEQUENCE { extnID, critical BOOLEAN DEFAULT FALSE,
 * extnValue OCTET STRING }.
 */
public class X509Extension
{
	private final String _oid;
	private final ASN1 _value;

	public X509Extension(ASN1 asn1)
	{
		if (asn1 == null || asn1.getTag() != 0x30 || asn1.getCount() < 2)
			throw new CryptographicException("Invalid X.509 extension");
		_oid = X509Certificate.decodeOid(asn1.get_Item(0));
		_value = asn1.get_Item(asn1.getCount() - 1);
		if (_value.getTag() != 0x04)
			throw new CryptographicException("Invalid X.509 extension value");
	}

	public String getOid()
	{
		return _oid;
	}

	/**
	 * The extnValue OCTET STRING; its value is the DER encoding of the extension.
	 */
	public ASN1 getValue()
	{
		return _value;
	}
}
