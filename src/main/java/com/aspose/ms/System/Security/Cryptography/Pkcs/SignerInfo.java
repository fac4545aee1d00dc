package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Security.Cryptography.CryptographicAttributeObjectCollection;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.System.Security.Cryptography.Oid;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;

/**
 * Represents a signer associated information in a signed CMS/PKCS #7 message.
 **/
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SignerInfo
{
	private SubjectIdentifier _signer;
	private X509Certificate2 _certificate;
	private Oid _digest;
	private SignerInfoCollection _counter;
	private CryptographicAttributeObjectCollection _signed, _unsigned;
	private int _version;
	private SignerInformation _si;

	SignerInfo(SubjectIdentifier signer, X509Certificate2 certificate, Oid digest, SignerInfoCollection counter, CryptographicAttributeObjectCollection signed, CryptographicAttributeObjectCollection unsigned, int version, SignerInformation si)
	{
		_signer = signer;
		_certificate = certificate;
		_digest = digest;
		_counter = counter;
		_signed = signed;
		_unsigned = unsigned;
		_version = version;
		_si = si;
	}

	/**
	 * Gets the collection of signed attributes in the signer's SignerInfo object.
	 **/
	public CryptographicAttributeObjectCollection getSignedAttributes()
	{
		return _signed;
	}

	/**
	 * Gets the certificate of the signer that corresponds to the SignerInfo object.
	 **/
	public X509Certificate2 getCertificate()
	{
		return this._certificate;
	}

	/**
	 * Gets the counter signers' SignerInfo objects from the CMS/PKCS #7 message.
	 **/
	public SignerInfoCollection getCounterSignerInfos()
	{
		return this._counter;
	}

	/**
	 * Gets the digest algorithm that is used during the signing process.
	 **/
	public Oid getDigestAlgorithm()
	{
		return this._digest;
	}

	/**
	 * Gets the type and value of the identifier of the CMS/PKCS #7 message signer.
	 **/
	public SubjectIdentifier getSignerIdentifier()
	{
		return this._signer;
	}

	/**
	 * Gets the collection of unsigned attributes in the signer's SignerInfo object.
	 **/
	public CryptographicAttributeObjectCollection getUnsignedAttributes()
	{
		return this._unsigned;
	}

	/**
	 * Gets the version information of the SignerInfo object.
	 **/
	public int getVersion()
	{
		return this._version;
	}

	public void checkHash()
	{
	}

	/**
	 * Verifies the signature against the signer's certificate.
	 **/
	public void checkSignature(boolean verifySignatureOnly)
	{
		verify(this._certificate, null, verifySignatureOnly);
	}

	/**
	 * Verifies the signature against the signer's certificate or, when the message carries none,
	 * against the certificates in the given store until one verifies it.
	 **/
	public void checkSignature(X509Certificate2Collection extraStore, boolean verifySignatureOnly)
	{
		if (this._certificate != null)
		{
			verify(this._certificate, extraStore, verifySignatureOnly);
			return;
		}
		CryptographicException lastError = null;
		for (X509Certificate2 x509Certificate2 : extraStore)
		{
			try
			{
				verify(x509Certificate2, extraStore, verifySignatureOnly);
				return;
			}
			catch (CryptographicException ex)
			{
				lastError = ex;
			}
		}
		if (lastError != null)
			throw lastError;
		throw new CryptographicException("Certificate was not found");
	}

	private void verify(X509Certificate2 cert, X509Certificate2Collection extraStore, boolean verifySignatureOnly)
	{
		try
		{
			X509CertificateHolder holder = new X509CertificateHolder(cert.getRawData());
			SignerInformationVerifier verifier = new JcaSimpleSignerInfoVerifierBuilder().setProvider(Utils.GetProviderName()).build(holder);
			if (!_si.verify(verifier))
				throw new CryptographicException("Signature verification failed.");
			if (!verifySignatureOnly)
			{
				List<X509CertificateHolder> certs = new ArrayList<X509CertificateHolder>();
				certs.add(holder);
				if (extraStore != null)
					for (X509Certificate2 c : extraStore)
						certs.add(new X509CertificateHolder(c.getRawData()));
				SignedCms.verifyCertificate(holder, certs);
			}
		}
		catch (Throwable ex)
		{
			throw new CryptographicException(ex.getMessage());
		}
	}

	public void computeCounterSignature()
	{
		throw new NotSupportedException("This requires that the current process is running in user interactive mode. Try to use ComputeCounterSignature(CmsSigner) method.");
	}

	public void computeCounterSignature(CmsSigner signer)
	{
		if (signer == null)
			throw new ArgumentNullException("signer");

		throw new NotImplementedException();
	}

	public void removeCounterSignature(SignerInfo counterSignerInfo)
	{
		throw new NotImplementedException();
	}

	public void removeCounterSignature(int index)
	{
		if (index < 0 || index >= _counter.size())
			throw new ArgumentException("index was out of range");

		removeCounterSignature(_counter.get_Item(index));
	}
}
