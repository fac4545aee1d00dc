/*
 * Adds an optional private key, held as an RSA object, to the encoded certificate. It can be built
 * from plain DER or from a PKCS#12 blob. fromJavaKey and toJavaKey convert between JDK RSA CRT
 * keys and RSAParameters in both directions. X509Store uses these two methods to move keys in and
 * out of its KeyStore. getInternalCertificate lazily builds and caches a core certificate object
 * from the same encoding.
 */
package com.aspose.ms.System.Security.Cryptography.X509Certificates;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.System.Security.Cryptography.RSA;
import com.aspose.ms.System.Security.Cryptography.RSAParameters;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.Enumeration;

/**
 * An X.509 certificate with, optionally, its private key.
 */
public class X509Certificate2 extends X509Certificate
{
	private AsymmetricAlgorithm _privateKey;
	private com.aspose.ms.core.System.Security.Cryptography.X509Certificates.X509Certificate _internal;

	public X509Certificate2(byte[] rawData)
	{
		super(rawData);
	}

	/**
	 * Reads a PKCS #12 (PFX) blob: the certificate of its first key entry, with that private key.
	 */
	public X509Certificate2(byte[] rawData, String password)
	{
		// Java requires the super call to come first. Because of that, the PKCS#12 data is parsed
		// in a static helper, and its results pass through a private constructor.
		this(readPkcs12(rawData, password));
	}

	private X509Certificate2(Object[] certificateAndKey)
	{
		super((byte[]) certificateAndKey[0]);
		_privateKey = (AsymmetricAlgorithm) certificateAndKey[1];
	}

	private static Object[] readPkcs12(byte[] rawData, String password)
	{
		if (rawData == null)
			throw new ArgumentNullException("rawData");
		// A null password is treated as an empty one.
		char[] pwd = password == null ? new char[0] : password.toCharArray();
		try
		{
			KeyStore store = KeyStore.getInstance("PKCS12");
			store.load(new ByteArrayInputStream(rawData), pwd);
			String certificateAlias = null;
			// Aliases are visited in KeyStore order. The first key entry returns at once. The
			// first certificate entry is only remembered as a fallback.
			for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements(); )
			{
				String alias = aliases.nextElement();
				if (store.isKeyEntry(alias))
					return new Object[] { store.getCertificate(alias).getEncoded(), fromJavaKey(store.getKey(alias, pwd)) };
				if (certificateAlias == null && store.isCertificateEntry(alias))
					certificateAlias = alias;
			}
			if (certificateAlias == null)
				throw new CryptographicException("The PKCS #12 data holds no certificate.");
			// The fallback certificate has no private key.
			return new Object[] { store.getCertificate(certificateAlias).getEncoded(), null };
		}
		catch (CryptographicException ex)
		{
			// Rethrown unchanged so that the generic handler below does not wrap it a second time.
			throw ex;
		}
		catch (Exception ex)
		{
			throw new CryptographicException(ex.getMessage(), ex);
		}
	}

	public byte[] getRawData()
	{
		return getRawCertData();
	}

	/**
	 * The private key that goes with the certificate, or null when there is none.
	 */
	public AsymmetricAlgorithm getPrivateKey()
	{
		return _privateKey;
	}

	public void setPrivateKey(AsymmetricAlgorithm value)
	{
		_privateKey = value;
	}

	public com.aspose.ms.core.System.Security.Cryptography.X509Certificates.X509Certificate getInternalCertificate()
	{
		// Built once from a copy of the encoding and then cached. setPrivateKey does not reset it.
		if (_internal == null)
			_internal = new com.aspose.ms.core.System.Security.Cryptography.X509Certificates.X509Certificate(getRawCertData());
		return _internal;
	}

	public X500DistinguishedName get_IssuerName()
	{
		return new X500DistinguishedName(_certificate.getIssuer());
	}

	/**
	 * The serial number as upper-case hex of its encoded (big-endian, signed) bytes.
	 */
	public String get_SerialNumber()
	{
		// Example: serial 255 encodes as {0x00, 0xFF}, which gives "00FF".
		byte[] serial = _certificate.getSerialNumber().getValue().toByteArray();
		StringBuilder sb = new StringBuilder(serial.length * 2);
		for (byte b : serial)
			sb.append(String.format("%02X", b & 0xFF));
		return sb.toString();
	}

	/**
	 * A JDK RSA private key as an RSA object; other keys are refused.
	 */
	static AsymmetricAlgorithm fromJavaKey(Key key)
	{
		if (!(key instanceof RSAPrivateCrtKey))
			throw new CryptographicException("Only RSA private keys are supported.");
		RSAPrivateCrtKey k = (RSAPrivateCrtKey) key;
		RSAParameters p = new RSAParameters();
		p.Modulus = unsigned(k.getModulus());
		p.Exponent = unsigned(k.getPublicExponent());
		p.D = unsigned(k.getPrivateExponent());
		p.P = unsigned(k.getPrimeP());
		p.Q = unsigned(k.getPrimeQ());
		p.DP = unsigned(k.getPrimeExponentP());
		p.DQ = unsigned(k.getPrimeExponentQ());
		p.InverseQ = unsigned(k.getCrtCoefficient());
		// The values go into a new holder by import, so that holder never generates a key of its
		// own.
		RSA rsa = RSA.create();
		rsa.importParameters(p);
		return rsa;
	}

	/**
	 * An RSA object's private key as a JDK key; other algorithms are refused.
	 */
	static PrivateKey toJavaKey(AsymmetricAlgorithm algorithm)
	{
		if (!(algorithm instanceof RSA))
			throw new CryptographicException("Only RSA private keys are supported.");
		// exportParameters(true) throws when the RSA object holds no private part, so a
		// public-only key cannot become a JDK key.
		RSAParameters p = ((RSA) algorithm).exportParameters(true);
		try
		{
			// BigInteger(1, ...) reads each array as a positive magnitude. A value whose first
			// byte is 0x80 or higher therefore needs no leading zero.
			return KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateCrtKeySpec(
				new BigInteger(1, p.Modulus), new BigInteger(1, p.Exponent), new BigInteger(1, p.D),
				new BigInteger(1, p.P), new BigInteger(1, p.Q), new BigInteger(1, p.DP),
				new BigInteger(1, p.DQ), new BigInteger(1, p.InverseQ)));
		}
		catch (Exception ex)
		{
			throw new CryptographicException(ex.getMessage(), ex);
		}
	}

	private static byte[] unsigned(BigInteger value)
	{
		byte[] b = value.toByteArray();
		// Example: 200 encodes as {0x00, 0xC8} and returns {0xC8}.
		if (b.length > 1 && b[0] == 0)
		{
			byte[] r = new byte[b.length - 1];
			System.arraycopy(b, 1, r, 0, r.length);
			return r;
		}
		return b;
	}
}
