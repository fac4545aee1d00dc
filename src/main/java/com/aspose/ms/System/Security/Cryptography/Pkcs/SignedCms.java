/*
 * Builds, parses, verifies and re-encodes signed CMS/PKCS #7 messages on top of Bouncy Castle's
 * CMS classes. The current message lives in _cmsSignedData, while _info and _certs mirror its
 * signers and certificates for callers, and _content with _detached describe the signed payload.
 * decode or computeSignature(CmsSigner) must run before encode or checkSignature, because both
 * read _cmsSignedData. Each signing regenerates the whole message from _gen, which is first
 * reseeded with the earlier signers and certificates. removeSignature instead rebuilds _gen by
 * signing again with every remaining signer's certificate.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.ByteExtensions;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.NullReferenceException;
import com.aspose.ms.System.Security.Cryptography.CryptoConfig;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.System.Security.Cryptography.Oid;
import com.aspose.ms.System.Security.Cryptography.SHA1;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Store;
import com.aspose.ms.System.Security.Cryptography.Xml.X509IssuerSerial;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Security.Cryptography.ASN1;
import com.aspose.ms.core.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.aspose.ms.core.System.Security.Cryptography.X509Certificates.X509Extension;
import com.aspose.ms.lang.Operators;

import java.security.KeyStore;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSAttributeTableGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SimpleAttributeTableGenerator;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.util.Store;
import org.bouncycastle.util.encoders.Hex;

/**
 * Represents a signed CMS/PKCS #7 message.
 **/
public final class SignedCms
{
	/**
	 * Payload and its content type; set by the content constructors or by decode, and filled
	 * lazily with empty data content by getContentInfo.
	 */
	private ContentInfo _content;
	/**
	 * When true, generate is told not to encapsulate the payload; decode sets it from whether the
	 * parsed message carries content.
	 */
	private boolean _detached;
	private X509Certificate2Collection _certs = new X509Certificate2Collection();
	private int _type;
	/**
	 * Null until decode or computeSignature(CmsSigner) succeeds; encode and verifySignatures
	 * depend on it.
	 */
	private CMSSignedData _cmsSignedData;
	/**
	 * Collects signer info generators and certificates; the first signing uses this instance, and
	 * later signings replace it.
	 */
	private CMSSignedDataGenerator _gen;
	/**
	 * Only decode assigns this, from the parsed message's version.
	 */
	private int _version;
	/**
	 * Mirrors the message's signers; decode rebuilds it, while computeSignature appends to it.
	 */
	private SignerInfoCollection _info;

	public SignedCms()
	{
		_info = new SignerInfoCollection();
		_gen = new CMSSignedDataGenerator();
	}

	public SignedCms(ContentInfo content)
	{
		this(content, false);
	}

	public SignedCms(ContentInfo content, boolean detached)
	{
		// Delegating first guarantees _info and _gen exist even when the null check below throws.
		this();

		if (content == null)
			throw new ArgumentNullException("content");

		_content = content;
		_detached = detached;
	}

	/**
	 * No content is set here, so computeSignature throws until decode or getContentInfo supplies
	 * some.
	 */
	public SignedCms(int signerIdentifierType)
	{
		this();
		_type = signerIdentifierType;
	}

	public SignedCms(int signerIdentifierType, ContentInfo content)
	{
		this(content, false);
		_type = signerIdentifierType;
	}

	public SignedCms(int signerIdentifierType, ContentInfo content, boolean detached)
	{
		this(content, detached);
		_type = signerIdentifierType;
	}

	/**
	 * Gets the collection of Certificates in the signed CMS/PKCS #7 message.
	 **/
	public X509Certificate2Collection getCertificates()
	{
		return _certs;
	}

	/**
	 * Gets the ContentInfo object from the signed CMS/PKCS #7 message.
	 **/
	public ContentInfo getContentInfo()
	{
		if (_content == null) {
			// This is the PKCS #7 data content type; calling this getter makes later signing
			// operate on an empty byte array.
			Oid oid = new Oid("1.2.840.113549.1.7.1");
			_content = new ContentInfo(oid, new byte[0]);
		}
		return _content;
	}

	/**
	 * Gets a Boolean value that specifies whether the signed CMS/PKCS #7 message was detached during encoding.
	 **/
	public boolean getDetached()
	{
		return _detached;
	}

	/**
	 * Gets the collection of SignerInfo objects from the CMS/PKCS #7 message.
	 **/
	public SignerInfoCollection getSignerInfos()
	{
		return _info;
	}

	/**
	 * Gets the version information of the SignedCms object.
	 **/
	public int getVersion()
	{
		return _version;
	}

	/**
	 * Verifies that the signatures for all signers are valid.
	 **/
	public void checkSignature(boolean verifySignatureOnly)
	{
		checkSignature(null, verifySignatureOnly);
	}

	/**
	 * Verifies that the signatures for all signers are valid.
	 **/
	public void checkSignature(X509Certificate2Collection extraStore, boolean verifySignatureOnly)
	{
		verifySignatures(extraStore, verifySignatureOnly);
	}

	private void verifySignatures(X509Certificate2Collection extraStore, boolean verifySignatureOnly)
	{
		try
		{
			// Certificates embedded in the message; when no extra store is given these are the
			// only candidates.
			Store<X509CertificateHolder> x509Certs = _cmsSignedData.getCertificates();

			// verify against extraStore as well
			if (extraStore != null && extraStore.size() > 0)
			{
				// Extra certificates come first, then the embedded ones; duplicates are not
				// filtered out.
				List<X509CertificateHolder> allCerts = new ArrayList<X509CertificateHolder>();
				for (X509Certificate2 x509Certificate2 : extraStore)
				{
					allCerts.add(new X509CertificateHolder(Utils.fromX509Certificate(x509Certificate2)));
				}
				for (X509CertificateHolder x509Certificate : x509Certs.getMatches(null))
				{
					allCerts.add(x509Certificate);
				}
				x509Certs = new JcaCertStore(allCerts);
			}

			// One snapshot serves both signer matching and chain building below.
			Collection<X509CertificateHolder> availableCerts = x509Certs.getMatches(null);
			for (SignerInformation si : _cmsSignedData.getSignerInfos().getSigners())
			{
				boolean found = false;
				for (X509CertificateHolder cert : availableCerts)
				{
					// Each candidate is re-encoded into a fresh holder before being matched and
					// used.
					X509CertificateHolder ch = new X509CertificateHolder(cert.getEncoded());
					// The SID matches either by issuer and serial number or by subject key
					// identifier, depending on how the signer was identified.
					if (si.getSID().match(ch))
					{
						found = true;
						// The loop does not stop at the first match, so every matching certificate
						// must verify the signature.
						if (!si.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(Utils.GetProviderName()).build(ch)))
							throw new CryptographicException("Invalid signature");
						// With verifySignatureOnly false, the matching certificate must also chain
						// to a trusted root.
						if (!verifySignatureOnly)
							verifyCertificate(ch, availableCerts);
					}
				}
				// Each signer needs at least one matching certificate among the embedded and extra
				// ones.
				if (!found)
					throw new CryptographicException("Certificate was not found");
			}
		}
		catch (Exception ex)
		{
			// Every failure, including the CryptographicExceptions thrown above and path-building
			// errors, is rewrapped keeping only its message.
			throw new CryptographicException(ex.getMessage());
		}
	}

	/**
	 * Checks that the signer's certificate is valid now and chains, through the given
	 * certificates, to a root of the JDK's default trust store.
	 **/
	static void verifyCertificate(X509CertificateHolder signer, Collection<X509CertificateHolder> certs) throws Exception
	{
		JcaX509CertificateConverter converter = new JcaX509CertificateConverter();
		List<java.security.cert.X509Certificate> candidates = new ArrayList<java.security.cert.X509Certificate>();
		for (X509CertificateHolder c : certs)
			candidates.add(converter.getCertificate(c));
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory load the JDK's default trust store.
		tmf.init((KeyStore) null);
		Set<TrustAnchor> anchors = new HashSet<TrustAnchor>();
		// Only the first trust manager is used, and its accepted issuers become the trust anchors.
		for (java.security.cert.X509Certificate root : ((X509TrustManager) tmf.getTrustManagers()[0]).getAcceptedIssuers())
			anchors.add(new TrustAnchor(root, null));
		X509CertSelector target = new X509CertSelector();
		target.setCertificate(converter.getCertificate(signer));
		PKIXBuilderParameters parameters = new PKIXBuilderParameters(anchors, target);
		// CRLs and OCSP are not consulted, so a revoked certificate can still form a valid path.
		parameters.setRevocationEnabled(false);
		parameters.addCertStore(CertStore.getInstance("Collection", new CollectionCertStoreParameters(candidates)));
		// The built path is discarded; success means only that no CertPathBuilderException was
		// thrown.
		CertPathBuilder.getInstance("PKIX").build(parameters);
	}

	public void checkHash()
	{
		throw new NotImplementedException();
	}


	public void computeSignature()
	{
		if (_content == null)
			throw new CryptographicException("content is empty");

		throw new NotSupportedException("This requires that the current process is running in user interactive mode. Try to use ComputeSignature(CmsSigner) method.");
	}

	public void computeSignature(CmsSigner signer)
	{
		// _content is null unless a content constructor, decode or getContentInfo has run.
		if (_content == null)
			throw new CryptographicException("content is empty");

		if (signer.getCertificate() == null)
			throw new CryptographicException("Certificate == null");

		try
		{
			// Reseeding a new generator with the previous signers and certificates keeps earlier
			// signatures in the regenerated message.
			if (_cmsSignedData != null)
			{
				_gen = new CMSSignedDataGenerator();
				_gen.addSigners(_cmsSignedData.getSignerInfos());
				_gen.addCertificates(_cmsSignedData.getCertificates());
			}

			X509Certificate2 x509Certificate2 = signer.getCertificate();
			Certificate cert = Utils.fromX509Certificate(x509Certificate2);

			JcaSimpleSignerInfoGeneratorBuilder builder = new JcaSimpleSignerInfoGeneratorBuilder();

			builder.setProvider(Utils.GetProviderName());
			builder.setSignedAttributeGenerator(Utils.fromCryptographicAttributeObjectCollection(signer.getSignedAttributes()));
			CMSAttributeTableGenerator attributeTableGenerator = new SimpleAttributeTableGenerator(Utils.fromCryptographicAttributeObjectCollection(signer.getUnsignedAttributes()));
			builder.setUnsignedAttributeGenerator(attributeTableGenerator);

			// IssuerAndSerialNumber identifies the signer by its certificate; any other type uses
			// the subject key identifier from getKeyIdentifier. The signature algorithm name is
			// taken from the certificate's own signature algorithm, not from
			// signer.getDigestAlgorithm().
			SignerInfoGenerator bcSigner = signer.getSignerIdentifierType() == SubjectIdentifierType.IssuerAndSerialNumber
				? builder.build(Utils.toJavaCertificate(x509Certificate2.getRawData()).getSigAlgName(), Utils.toJavaPrivateKey(x509Certificate2.getPrivateKey()), Utils.toJavaCertificate(x509Certificate2.getRawData()))
				: builder.build(Utils.toJavaCertificate(x509Certificate2.getRawData()).getSigAlgName(), Utils.toJavaPrivateKey(x509Certificate2.getPrivateKey()), getKeyIdentifier(x509Certificate2.getInternalCertificate()));
			_gen.addSignerInfoGenerator(bcSigner);
			// The public certificate collection receives each signer certificate only once.
			if (!this.getCertificates().contains(x509Certificate2))
				this.getCertificates().add(x509Certificate2);

			// The signer certificate goes first, followed by any extra certificates the CmsSigner
			// carries.
			List<X509CertificateHolder> certList = new ArrayList<>();
			certList.add(new X509CertificateHolder(cert));
			if (signer.getCertificates() != null)
				for (X509Certificate2 c : signer.getCertificates())
					certList.add(new X509CertificateHolder(c.getRawData()));

			// Certificates already in the previous message were added to _gen above, so they are
			// dropped here to avoid adding them twice; contains relies on X509CertificateHolder
			// equality.
			if (_cmsSignedData != null) {
				Collection<X509CertificateHolder> collection = _cmsSignedData.getCertificates().getMatches(null);
				for (X509CertificateHolder c : collection) {
					if (certList.contains(c))
						certList.remove(c);
				}
			}

			Store<X509CertificateHolder> x509Certs = new JcaCertStore(certList);
			_gen.addCertificates(x509Certs);

			// The whole message is regenerated with encapsulation equal to !_detached, replacing
			// the previous one.
			_cmsSignedData = _gen.generate(new CMSProcessableByteArray(_content.getContent()), !_detached);

			SubjectIdentifier si = null;
			SignerInformation _si = null;

			// The new signer's SID is located among the generated signers so that its
			// SignerInformation can be wrapped.
			SignerIdentifier sid = bcSigner.getSID();
			ASN1Primitive asn1Primitive = sid.getId().toASN1Primitive();

			for (Object o : _cmsSignedData.getSignerInfos().getSigners())
			{
				SignerInformation info = (SignerInformation) o;
				SignerId signerID = info.getSID();
				// Subject key identifiers compare by raw octets; otherwise the full
				// SignerIdentifier structures must be equal. With no break, the last matching
				// signer wins, for example when the same certificate signs twice.
				if ((Object) asn1Primitive instanceof ASN1OctetString ?
						Arrays.equals(signerID.getSubjectKeyIdentifier(), ((ASN1OctetString) (Object) asn1Primitive).getOctets())
						: info.toASN1Structure().getSID().equals(sid)
				)
				{
					_si = info;
				}
			}

			// check
			if (_si == null)
				throw new CryptographicException("invalid state");
			si = Utils.toSubjectIdentifier(_si.getSID());

			// The counter-signer collection starts empty; the version and the underlying
			// SignerInformation come from the generated message.
			SignerInfo signerInfo = new SignerInfo(si, x509Certificate2, signer.getDigestAlgorithm(), new SignerInfoCollection(),
				signer.getSignedAttributes(), signer.getUnsignedAttributes(), _si.getVersion(), _si);

			// Appended rather than rebuilt, so after decode the decoded entries stay and the new
			// one follows them.
			_info.add(signerInfo);
		}
		catch (Exception ex)
		{
			throw new CryptographicException(ex.getMessage());
		}
	}

	public void computeSignature(CmsSigner signer, boolean silent)
	{
		// In silent mode a missing certificate instead reaches computeSignature(CmsSigner), which
		// throws CryptographicException.
		if (!silent && signer.getCertificate() == null) {
			throw new NotSupportedException("This requires that the current process is running in user interactive mode. Try to use ComputeSignature(CmsSigner) method.");
		}

		computeSignature(signer);
	}

	private static byte[] getKeyIdentifier(X509Certificate x509)
	{
		X509Extension extn = x509.getExtensions().get_Item("2.5.29.14");
		if (extn != null)
		{
			// The extension value is an OCTET STRING wrapper, so parsing it yields the inner
			// identifier bytes.
			ASN1 bs = new ASN1(extn.getValue().getValue());
			return bs.getValue();
		}
		else
		{
			// Without the extension, a SubjectPublicKeyInfo is rebuilt as SEQUENCE { SEQUENCE {
			// algorithm OID, parameters }, BIT STRING key } and hashed.
			ASN1 subjectPublicKeyInfo = new ASN1((byte) 0x30);
			ASN1 algo = subjectPublicKeyInfo.add(new ASN1((byte) 0x30));
			algo.add(new ASN1(CryptoConfig.encodeOID(x509.getKeyAlgorithm())));
			algo.add(new ASN1(x509.getKeyAlgorithmParameters()));
			byte[] pubkey = x509.getPublicKey();
			// The leading zero is the BIT STRING unused-bits count; a 270-byte key becomes a
			// 271-byte value.
			byte[] bsvalue = new byte[pubkey.length + 1]; // prepend zero byte
			Array.copy(pubkey, 0, bsvalue, 1, pubkey.length);
			subjectPublicKeyInfo.add(new ASN1((byte) 0x03, bsvalue));
			SHA1 sha = SHA1.create();
			// The result is the 20-byte SHA-1 digest of the whole rebuilt structure.
			return sha.computeHash(subjectPublicKeyInfo.getBytes());
		}
	}

	/**
	 * Decodes a byte array and initializes the SignedCms object.
	 **/
	public void decode(byte[] encodedMessage)
	{
		if (encodedMessage == null)
			throw new ArgumentNullException("encodedMessage");

		try
		{
			_cmsSignedData = new CMSSignedData(encodedMessage);
			Hashtable table = new Hashtable();

			// A message without encapsulated content is treated as detached.
			_detached = _cmsSignedData.getSignedContent() == null;

			// When detached content was supplied beforehand, the message is parsed again with that
			// content attached so its digest can be checked.
			if (_detached && _content != null && _content.getContent().length > 0)
				_cmsSignedData = new CMSSignedData(new CMSProcessableByteArray(_content.getContent()), encodedMessage);
			else if (_detached)
				_content = new ContentInfo(new Oid(_cmsSignedData.getSignedContentTypeOID()), new byte[0]);
			else
				_content = new ContentInfo(new Oid(_cmsSignedData.getSignedContentTypeOID()), (byte[])_cmsSignedData.getSignedContent().getContent());

			// _version is set only here; signing leaves it unchanged.
			_version = _cmsSignedData.getVersion();

			Store<X509CertificateHolder> x509Store = _cmsSignedData.getCertificates();
			Collection collection = x509Store.getMatches(null);

			X509Certificate2Collection certs = new X509Certificate2Collection();

			for (Object o : collection)
			{
				X509CertificateHolder x509Cert = (X509CertificateHolder) o;
				X509Certificate2 cert = new X509Certificate2(x509Cert.getEncoded());
				// Each certificate wrapper is mapped to a core certificate parsed from the same
				// bytes, which the key-identifier lookup needs.
				table.addItem(cert, new com.aspose.ms.core.System.Security.Cryptography.X509Certificates.X509Certificate(x509Cert.getEncoded()));
				certs.add(cert);
			}

			// Replaces the public collection, discarding certificates added by earlier signings.
			_certs = certs;

			// rebuild _info
			_info = new SignerInfoCollection();


			// signers
			for (SignerInformation si : _cmsSignedData.getSignerInfos().getSigners())
			{
				SubjectIdentifier identifier = Utils.toSubjectIdentifier(si.getSID());

				// try to find matching certificate; without one the signer has none, and checkSignature looks in the extra store
				X509Certificate2 c = getX509Certificate2(table, certs, identifier);

				SignerInfoCollection counter = new SignerInfoCollection();
				// Counter-signers are not parsed, so each SignerInfo gets an empty collection.
				SignerInfo signer = new SignerInfo(identifier, c, new Oid(si.getDigestAlgOID()), counter,
					Utils.toCryptographicAttributeObjectCollection(si.getSignedAttributes()),
					Utils.toCryptographicAttributeObjectCollection(si.getUnsignedAttributes()),
					si.getVersion(),
					si
				);
				_info.add(signer);
			}
		}
		catch (Exception ex)
		{
			throw new CryptographicException(ex.getMessage());
		}
	}

	private X509Certificate2 getX509Certificate2(Iterable<DictionaryEntry> table, Iterable<X509Certificate2> certs, SubjectIdentifier identifier)
	{
		// Stays null when nothing matches or when the identifier type is neither 1 nor 2.
		X509Certificate2 result = null;
		// 1: issuer and serial number, 2: subject key identifier
		if (identifier.getType() == 1)
		{
			for (X509Certificate2 certificate2 : certs)
			{
				// Issuer name and serial number must both match as exact strings.
				if (StringExtensions.equals(certificate2.get_IssuerName().getName(), Operators.unboxing(identifier.getValue(), X509IssuerSerial.class).getIssuerName()) &&
					StringExtensions.equals(certificate2.get_SerialNumber(), Operators.unboxing(identifier.getValue(), X509IssuerSerial.class).getSerialNumber()))
				{
					result = certificate2;
					break;
				}
			}
		}
		else if (identifier.getType() == 2)
		{
			for (DictionaryEntry dictionaryEntry : table)
			{
				// Each certificate's key identifier is recomputed and hex-encoded in forward
				// order; bytes {0x0A, 0xFF} give "0AFF", which must equal the identifier string.
				if (StringExtensions.equals(toString(getKeyIdentifier((X509Certificate) dictionaryEntry.getValue()), false), (String)identifier.getValue()))
				{
					result = (X509Certificate2) dictionaryEntry.getKey();
					break;
				}
			}
		}
		return result;
	}

	public static String toString(byte[] array, boolean reverse)
	{
		// Each byte becomes two uppercase hex digits; {0x01, 0xAB} gives "01AB", or "AB01" when
		// reverse is true, and an empty array gives "".
		msStringBuilder sb = new msStringBuilder();
		if (reverse)
		{
			for (int i = array.length - 1; i >= 0; i--)
				sb.append(ByteExtensions.toString(array[i], "X2"));
		}
		else
		{
			for (int i = 0; i < array.length; i++)
				sb.append(ByteExtensions.toString(array[i], "X2"));
		}
		return sb.toString();
	}

	/**
	 * Creates a PKCS #7 signed message in binary form from the SignedCms object.
	 **/
	public byte[] encode()
	{
		// Before decode or a signing, there is no message to encode.
		if (_cmsSignedData == null)
			throw new NullReferenceException();

		try
		{
			// The bytes reflect the last decode, computeSignature or removeSignature.
			return _cmsSignedData.getEncoded();
		}
		catch (Throwable ex)
		{
			throw new CryptographicException(ex.getMessage());
		}
	}

	/**
	 * Removes a digital signature from the SignedCms object.
	 **/
	public void removeSignature(SignerInfo signerInfo)
	{
		if (signerInfo == null)
			throw new ArgumentNullException("signerInfo");

		try
		{
			SignerInfoCollection newInfoCollection = new SignerInfoCollection();
			// Every entry equal to signerInfo is dropped, not just the first.
			for (SignerInfo si : (Iterable<SignerInfo>) _info)
			{
				if (!si.equals(signerInfo))
					newInfoCollection.add(si);
			}
			_info = newInfoCollection;

			// A fresh generator is built, so every remaining signer is signed again from scratch.
			_gen = new CMSSignedDataGenerator();

			List<X509CertificateHolder> certList = new ArrayList<X509CertificateHolder>();
			// rebuild list
			for (SignerInfo si : (Iterable<SignerInfo>) newInfoCollection)
			{
				// The signer is rebuilt from identifier type and certificate only, so its
				// attributes come from the new CmsSigner, not from si.
				CmsSigner signer = new CmsSigner(si.getSignerIdentifier().getType(), si.getCertificate());

				X509Certificate2 x509Certificate2 = signer.getCertificate();
				// A certificate without a private key is swapped for an equal store certificate
				// that has one; if none is found, the original is kept.
				if (x509Certificate2.getPrivateKey() == null)
				{
					X509Store store = new X509Store();
					store.open(0);
					for (Object cert : store.getCertificates())
					{
						if (!(cert instanceof X509Certificate2)) continue;

						X509Certificate2 certificate2 = (X509Certificate2) cert;
						if (x509Certificate2.equals(certificate2))
						{
							if (certificate2.getPrivateKey() != null)
							{
								x509Certificate2 = certificate2;
								break;
							}
						}
					}
					store.close();
				}

				JcaSimpleSignerInfoGeneratorBuilder builder = new JcaSimpleSignerInfoGeneratorBuilder();

				builder.setProvider(Utils.GetProviderName());
				builder.setSignedAttributeGenerator(Utils.fromCryptographicAttributeObjectCollection(signer.getSignedAttributes()));
				CMSAttributeTableGenerator attributeTableGenerator = new SimpleAttributeTableGenerator(Utils.fromCryptographicAttributeObjectCollection(signer.getUnsignedAttributes()));
				builder.setUnsignedAttributeGenerator(attributeTableGenerator);

				SignerInfoGenerator bcSigner = signer.getSignerIdentifierType() == SubjectIdentifierType.IssuerAndSerialNumber
					? builder.build(Utils.toJavaCertificate(x509Certificate2.getRawData()).getSigAlgName(), Utils.toJavaPrivateKey(x509Certificate2.getPrivateKey()), Utils.toJavaCertificate(x509Certificate2.getRawData()))
					: builder.build(Utils.toJavaCertificate(x509Certificate2.getRawData()).getSigAlgName(), Utils.toJavaPrivateKey(x509Certificate2.getPrivateKey()), getKeyIdentifier(x509Certificate2.getInternalCertificate()));
				_gen.addSignerInfoGenerator(bcSigner);

				// Certificates of the remaining signers are listed first.
				certList.add(new X509CertificateHolder(x509Certificate2.getRawData()));
			}

			if (_cmsSignedData != null)
			{
				Store<X509CertificateHolder> collection = _cmsSignedData.getCertificates();

				for (X509CertificateHolder c : collection.getMatches(null))
				{
					// Previously embedded certificates not already listed are appended after them.
					if (!certList.contains(c))
						certList.add(c);
				}

				Store<X509CertificateHolder> x509Certs = new JcaCertStore(certList);
				_gen.addCertificates(x509Certs);
			}

			// The message is regenerated; with no signers left, it carries no SignerInfos.
			_cmsSignedData = _gen.generate(new CMSProcessableByteArray(_content.getContent()), !_detached);
		}
		catch (Throwable ex)
		{
			throw new CryptographicException(ex.getMessage());
		}
	}

	/**
	 * Removes a digital signature from the SignedCms object.
	 **/
	public void removeSignature(int index)
	{
		// The index refers to _info order, which follows decode order plus later signings.
		if (index < 0 || index >= _info.size())
			throw new ArgumentException("index was out of range");

		removeSignature(_info.get_Item(index));
	}
}
