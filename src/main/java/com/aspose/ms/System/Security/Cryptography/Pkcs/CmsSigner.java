package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.Security.Cryptography.CryptographicAttributeObjectCollection;
import com.aspose.ms.System.Security.Cryptography.Oid;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

/**
 * A signer of a SignedCms message: its certificate (with private key), extra certificates to
 * include and the attributes to add.
 */
public final class CmsSigner
{
	private final int _signerIdentifierType;
	private final X509Certificate2 _certificate;
	private final X509Certificate2Collection _certificates = new X509Certificate2Collection();
	private final CryptographicAttributeObjectCollection _signedAttributes = new CryptographicAttributeObjectCollection();
	private final CryptographicAttributeObjectCollection _unsignedAttributes = new CryptographicAttributeObjectCollection();
	private final Oid _digestAlgorithm = new Oid("1.3.14.3.2.26");

	/**
	 * @param signerIdentifierType a SubjectIdentifierType value
	 */
	public CmsSigner(int signerIdentifierType, X509Certificate2 certificate)
	{
		_signerIdentifierType = signerIdentifierType;
		_certificate = certificate;
	}

	public X509Certificate2 getCertificate()
	{
		return _certificate;
	}

	/**
	 * Extra certificates to include in the message.
	 */
	public X509Certificate2Collection getCertificates()
	{
		return _certificates;
	}

	/**
	 * The digest algorithm (SHA-1, 1.3.14.3.2.26).
	 */
	public Oid getDigestAlgorithm()
	{
		return _digestAlgorithm;
	}

	public CryptographicAttributeObjectCollection getSignedAttributes()
	{
		return _signedAttributes;
	}

	public CryptographicAttributeObjectCollection getUnsignedAttributes()
	{
		return _unsignedAttributes;
	}

	public int getSignerIdentifierType()
	{
		return _signerIdentifierType;
	}
}
