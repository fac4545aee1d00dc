/*
 * Wraps a DER-encoded certificate. The constructor parses it with Bouncy Castle so that
 * undecodable input is rejected, then keeps a private copy of the bytes. getRawCertData hands out
 * copies of those bytes, and equals and hashCode compare them.
 */
package com.aspose.ms.System.Security.Cryptography.X509Certificates;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;

import java.util.Arrays;

import org.bouncycastle.asn1.x509.Certificate;

/**
 * An X.509 v3 certificate, held as its DER encoding.
 */
public class X509Certificate
{
	private final byte[] _raw;
	final Certificate _certificate;

	public X509Certificate(byte[] data)
	{
		if (data == null)
			throw new ArgumentNullException("data");
		try
		{
			_certificate = Certificate.getInstance(data);
		}
		catch (RuntimeException ex)
		{
			throw new CryptographicException("Unable to decode certificate: " + ex.getMessage(), ex);
		}
		// A null parse result is treated as a decode failure too.
		if (_certificate == null)
			throw new CryptographicException("Unable to decode certificate.");
		// The array is cloned after parsing, so later changes to the caller's array alter neither
		// the stored encoding nor equality.
		_raw = data.clone();
	}

	/**
	 * The DER encoding of the certificate.
	 */
	public byte[] getRawCertData()
	{
		return _raw.clone();
	}

	/**
	 * Two certificates are equal when their encodings are.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof X509Certificate))
			return false;
		return Arrays.equals(_raw, ((X509Certificate) obj)._raw);
	}

	public int hashCode()
	{
		return Arrays.hashCode(_raw);
	}
}
