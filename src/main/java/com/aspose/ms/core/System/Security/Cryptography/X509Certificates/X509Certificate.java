package com.aspose.ms.core.System.Security.Cryptography.X509Certificates;

import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.core.System.Security.Cryptography.ASN1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * An X.509 certificate read from its DER encoding.
 */
public class X509Certificate
{
	private final ASN1 _issuer;
	private final String _keyAlgorithm;
	private final byte[] _keyAlgorithmParameters;
	private final byte[] _publicKey;
	private final X509ExtensionCollection _extensions;

	public X509Certificate(byte[] data)
	{
		if (data == null)
			throw new CryptographicException("Certificate data is null");

		ASN1 cert = new ASN1(data);
		ASN1 tbs = cert.get_Item(0);
		if (cert.getTag() != 0x30 || tbs == null || tbs.getTag() != 0x30)
			throw new CryptographicException("Invalid certificate structure");

		// Certificate ::= SEQUENCE { tbsCertificate, signatureAlgorithm, signatureValue }
		// TBSCertificate ::= SEQUENCE { [0] version OPTIONAL, serialNumber, signature, issuer,
		//   validity, subject, subjectPublicKeyInfo, [1], [2], [3] extensions }
		int index = tbs.get_Item(0).getTag() == (byte) 0xA0 ? 1 : 0;
		_issuer = tbs.get_Item(index + 2);
		ASN1 spki = tbs.get_Item(index + 5);
		if (_issuer == null || spki == null || spki.getCount() < 2)
			throw new CryptographicException("Invalid certificate structure");

		ASN1 algorithm = spki.get_Item(0);
		_keyAlgorithm = decodeOid(algorithm.get_Item(0));
		ASN1 parameters = algorithm.get_Item(1);
		_keyAlgorithmParameters = parameters == null ? null : parameters.getBytes();

		// The BIT STRING value starts with the count of unused bits.
		byte[] bits = spki.get_Item(1).getValue();
		_publicKey = new byte[bits.length - 1];
		System.arraycopy(bits, 1, _publicKey, 0, _publicKey.length);

		ASN1 extensions = null;
		for (int i = index + 6; i < tbs.getCount(); i++)
		{
			if (tbs.get_Item(i).getTag() == (byte) 0xA3)
				extensions = tbs.get_Item(i).get_Item(0);
		}
		_extensions = new X509ExtensionCollection(extensions);
	}

	static String decodeOid(ASN1 oid)
	{
		if (oid == null || oid.getTag() != 0x06)
			throw new CryptographicException("Invalid object identifier");
		return ASN1ObjectIdentifier.getInstance(oid.getBytes()).getId();
	}

	/**
	 * The issuer Name as an ASN.1 element.
	 */
	public ASN1 getIssuerName()
	{
		return _issuer;
	}

	public X509ExtensionCollection getExtensions()
	{
		return _extensions;
	}

	/**
	 * The OID of the subject public key algorithm.
	 */
	public String getKeyAlgorithm()
	{
		return _keyAlgorithm;
	}

	/**
	 * The DER encoding of the public key algorithm parameters, or null when there are none.
	 */
	public byte[] getKeyAlgorithmParameters()
	{
		return _keyAlgorithmParameters == null ? null : _keyAlgorithmParameters.clone();
	}

	/**
	 * The subject public key bits, without the BIT STRING's unused-bits byte.
	 */
	public byte[] getPublicKey()
	{
		return _publicKey.clone();
	}
}
