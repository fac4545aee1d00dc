/*
 * Wraps the certificate that names one EnvelopedCms recipient; null is rejected, so getCertificate
 * never returns null.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;

/**
 * A recipient of an EnvelopedCms message, named by its certificate.
 */
public final class CmsRecipient
{
	private final X509Certificate2 _certificate;

	public CmsRecipient(X509Certificate2 certificate)
	{
		if (certificate == null)
			throw new ArgumentNullException("certificate");
		_certificate = certificate;
	}

	public X509Certificate2 getCertificate()
	{
		return _certificate;
	}
}
