package com.aspose.ms.System.Security.Cryptography.X509Certificates;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * A certificate store, kept in a JDK KeyStore: certificates with a private key are key entries,
 * others are certificate entries. Stores of the same name and location share one KeyStore for
 * the life of the process.
 */
public final class X509Store
{
	private static final Map<String, KeyStore> STORES = new HashMap<String, KeyStore>();
	/** Protects the key entries inside the in-memory KeyStore. */
	private static final char[] KEY_PASSWORD = "X509Store".toCharArray();

	private final String _storeKey;
	private KeyStore _store;
	private boolean _writable;

	/**
	 * The personal store ("My") of the current user.
	 */
	public X509Store()
	{
		this(5, 1);
	}

	/**
	 * @param storeName a StoreName value (1 AddressBook ... 5 My, 6 Root ... 8 TrustedPublisher)
	 * @param storeLocation a StoreLocation value (1 CurrentUser, 2 LocalMachine)
	 */
	public X509Store(int storeName, int storeLocation)
	{
		if (storeName < 1 || storeName > 8)
			throw new ArgumentException("storeName");
		if (storeLocation < 1 || storeLocation > 2)
			throw new ArgumentException("storeLocation");
		_storeKey = storeName + "/" + storeLocation;
	}

	/**
	 * @param flags OpenFlags: 0 ReadOnly, 1 ReadWrite, 2 MaxAllowed
	 */
	public void open(int flags)
	{
		synchronized (STORES)
		{
			KeyStore store = STORES.get(_storeKey);
			if (store == null)
			{
				try
				{
					store = KeyStore.getInstance("PKCS12");
					store.load(null, null);
				}
				catch (Exception ex)
				{
					throw new CryptographicException(ex.getMessage(), ex);
				}
				STORES.put(_storeKey, store);
			}
			_store = store;
		}
		_writable = (flags & 3) != 0;
	}

	public void close()
	{
		_store = null;
		_writable = false;
	}

	/**
	 * A snapshot of the certificates in the store, each with its private key when the store holds
	 * one; empty when the store is not open.
	 */
	public X509Certificate2Collection getCertificates()
	{
		X509Certificate2Collection result = new X509Certificate2Collection();
		KeyStore store = _store;
		if (store == null)
			return result;
		synchronized (store)
		{
			try
			{
				for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements(); )
				{
					String alias = aliases.nextElement();
					X509Certificate2 certificate = new X509Certificate2(store.getCertificate(alias).getEncoded());
					if (store.isKeyEntry(alias))
						certificate.setPrivateKey(X509Certificate2.fromJavaKey(store.getKey(alias, KEY_PASSWORD)));
					result.add(certificate);
				}
			}
			catch (CryptographicException ex)
			{
				throw ex;
			}
			catch (Exception ex)
			{
				throw new CryptographicException(ex.getMessage(), ex);
			}
		}
		return result;
	}

	public void addRange(X509Certificate2Collection certificates)
	{
		if (certificates == null)
			throw new ArgumentNullException("certificates");
		KeyStore store = _store;
		if (store == null || !_writable)
			throw new CryptographicException("The X509 certificate store is read-only.");
		synchronized (store)
		{
			for (X509Certificate2 certificate : certificates)
				add(store, certificate);
		}
	}

	private static void add(KeyStore store, X509Certificate2 certificate)
	{
		try
		{
			byte[] raw = certificate.getRawData();
			StringBuilder alias = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(raw))
				alias.append(String.format("%02x", b & 0xFF));
			Certificate javaCertificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(raw));

			if (certificate.getPrivateKey() != null)
				store.setKeyEntry(alias.toString(), X509Certificate2.toJavaKey(certificate.getPrivateKey()), KEY_PASSWORD, new Certificate[] { javaCertificate });
			else if (!store.isKeyEntry(alias.toString()))
				// an entry that has the key already keeps it
				store.setCertificateEntry(alias.toString(), javaCertificate);
		}
		catch (CryptographicException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new CryptographicException(ex.getMessage(), ex);
		}
	}
}
