/*
 * Encrypts content for X.509 recipients as CMS enveloped data through Bouncy Castle, and decodes
 * and decrypts such messages. The constructors fix the payload, content-encryption algorithm and
 * recipient identifier type. Each encrypt overload adds key-transport recipient generators to one
 * shared generator, and doEncrypt then builds the message from the current content. decode parses
 * bytes into the content, algorithm, recipient list, unprotected attributes and version, and keeps
 * the parsed message. encode and every decrypt path need that held message first. Decryption opens
 * and closes the store field around each certificate lookup and replaces the content with the
 * decrypted bytes.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.ByteExtensions;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.Security.Cryptography.CryptoConfig;
import com.aspose.ms.System.Security.Cryptography.CryptographicAttributeObjectCollection;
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

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Null;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSTypedData;
import org.bouncycastle.cms.KeyTransRecipientId;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.operator.OutputEncryptor;
import org.bouncycastle.util.encoders.Hex;

public final class EnvelopedCms {
    /**
     * Holds the plaintext before encryption and the encoded message after doEncrypt. After decode
     * it holds the still-encrypted content octets, and after a successful decrypt it holds the
     * plaintext.
     */
    private ContentInfo _content;
    /**
     * Content-encryption algorithm; doEncrypt uses only its OID, and decode replaces it with the
     * algorithm and parameters read from the message.
     */
    private AlgorithmIdentifier _identifier;
    private X509Certificate2Collection _certs;
    private RecipientInfoCollection _recipients;
    private CryptographicAttributeObjectCollection _uattribs;
    /**
     * Recipient identifier type; the encrypt overloads compare it with
     * SubjectIdentifierType.SubjectKeyIdentifier to pick key-identifier or certificate-based
     * recipient generators.
     */
    private int _idType;
    /**
     * Starts at 2 for identifier type 2 and 0 otherwise; decode overwrites it with the version
     * stored in the message.
     */
    private int _version;

    /**
     * Certificate store searched for a decryption certificate; doDecrypt adds any extra
     * certificates to it, and each use opens and closes it.
     */
    private X509Store _store = new X509Store((short) 5, 1);

    /**
     * Set by decode or doEncrypt. While it is null, encode and every decrypt path throw
     * InvalidOperationException.
     */
    private CMSEnvelopedData _cmsEnvelopedData;
    /**
     * Created once per instance, so recipient generators added by one encrypt call stay registered
     * for later calls on the same object.
     */
    private CMSEnvelopedDataGenerator _gen;

    //--------------------------------------------------------------------------------------------//

    public EnvelopedCms()
    {
        // Uses identifier type 1 and an empty payload, which doEncrypt rejects with "no content to
        // encrypt".
        this(1, new ContentInfo(new Oid("1.2.840.113549.1.7.1"), new byte[0]), new AlgorithmIdentifier(new Oid("1.2.840.113549.3.7")));
    }

    //--------------------------------------------------------------------------------------------//

    public EnvelopedCms(ContentInfo content)
    {
        this(1, content, new AlgorithmIdentifier(new Oid("1.2.840.113549.3.7")));
    }

    //--------------------------------------------------------------------------------------------//

    public EnvelopedCms(ContentInfo contentInfo, AlgorithmIdentifier encryptionAlgorithm)
    {
        this(1, contentInfo, encryptionAlgorithm);
    }

    //--------------------------------------------------------------------------------------------//

    public EnvelopedCms(int recipientIdentifierType, ContentInfo contentInfo)
    {
        this(recipientIdentifierType, contentInfo, new AlgorithmIdentifier(new Oid("1.2.840.113549.3.7")));
    }

    //--------------------------------------------------------------------------------------------//

    public EnvelopedCms(int recipientIdentifierType, ContentInfo contentInfo, AlgorithmIdentifier encryptionAlgorithm)
    {
        // Arguments are checked in order: content info, its content array, then the algorithm. The
        // first null found decides the exception's parameter name.
        if (contentInfo == null)
        {
            throw new ArgumentNullException("contentInfo");
        }

        if (contentInfo.getContent() == null)
        {
            throw new ArgumentNullException("contentInfo.Content");
        }

        if (encryptionAlgorithm == null)
        {
            throw new ArgumentNullException("encryptionAlgorithm");
        }

        // For example, type 2 gives version 2, while type 1 or any other value gives 0.
        this._version = (recipientIdentifierType == 2 ? 2 : 0);

        this._idType = recipientIdentifierType;
        this._content = contentInfo;
        this._identifier = encryptionAlgorithm;
        // This clears the parameters on the caller's own AlgorithmIdentifier object, not on a
        // copy.
        this._identifier.setParameters(new byte[0]);
        this._certs = new X509Certificate2Collection();
        this._uattribs = new CryptographicAttributeObjectCollection();
        this._recipients = new RecipientInfoCollection();

        this._gen = new CMSEnvelopedDataGenerator();
    }

    //--------------------------------------------------------------------------------------------//

    public X509Certificate2Collection getCertificates()
    {
        return _certs;
    }

    //--------------------------------------------------------------------------------------------//

    public AlgorithmIdentifier getContentEncryptionAlgorithm()
    {
        // Recreates a default value only if the field is null; the constructors always set it.
        if (this._identifier == null)
        {
            this._identifier = new AlgorithmIdentifier();
        }

        return _identifier;
    }

    //--------------------------------------------------------------------------------------------//

    public ContentInfo getContentInfo()
    {
        // Falls back to an empty payload with the default content type when the field is null.
        if (this._content == null)
        {
            Oid oid = new Oid("1.2.840.113549.1.7.1");
            this._content = new ContentInfo(oid, new byte[0]);
        }

        return _content;
    }

    //--------------------------------------------------------------------------------------------//

    public RecipientInfoCollection getRecipientInfos()
    {
        return _recipients;
    }

    //--------------------------------------------------------------------------------------------//

    public CryptographicAttributeObjectCollection getUnprotectedAttributes()
    {
        return _uattribs;
    }

    //--------------------------------------------------------------------------------------------//

    public int getVersion()
    {
        return _version;
    }

    //--------------------------------------------------------------------------------------------//

    private X509IssuerSerial getIssuerSerial(String issuer, byte[] serial)
    {
        // The serial becomes two upper-case hex digits per byte. For example, a BigInteger serial
        // of 200 gives the bytes {0x00, 0xC8} from toByteArray, so the string is "00C8", leading
        // sign byte included.
        X509IssuerSerial xis = new X509IssuerSerial();

        xis.setIssuerName(issuer);

        msStringBuilder sb = new msStringBuilder();

        for (byte b : serial)
        {
            sb.append(ByteExtensions.toString(b, "X2"));
        }

        xis.setSerialNumber(sb.toString());

        return xis;

    }

    //--------------------------------------------------------------------------------------------//

    public void decode(byte[] encodedMessage)
    {
        if (encodedMessage == null)
        {
            throw new ArgumentNullException("encodedMessage");
        }

        try
        {
            // Parsing failures are caught below and rethrown as CryptographicException, keeping
            // only the message.
            this._cmsEnvelopedData = new CMSEnvelopedData(encodedMessage);
            // The raw ASN.1 EnvelopedData is read as well, because the recipient set and version
            // come from it.
            EnvelopedData envData = EnvelopedData.getInstance(this._cmsEnvelopedData.toASN1Structure().getContent());

            // The content becomes the encrypted octets tagged with the encrypted content type; it
            // is not the plaintext until a decrypt succeeds.
            _content = new ContentInfo(new Oid(envData.getEncryptedContentInfo().getContentType().getId()), envData.getEncryptedContentInfo().getEncryptedContent().getOctets());
            this._identifier = new AlgorithmIdentifier(new Oid(_cmsEnvelopedData.getEncryptionAlgOID()));
            this._identifier.setParameters(_cmsEnvelopedData.getEncryptionAlgParams());

            ASN1Set recipientInfos = envData.getRecipientInfos();

            // Only key-transport recipients are turned into KeyTransRecipientInfo entries; other
            // recipient kinds are skipped. Each entry is appended to the existing collection.
            for (int i = 0; i != recipientInfos.size(); i++)
            {
                org.bouncycastle.asn1.cms.RecipientInfo ri = org.bouncycastle.asn1.cms.RecipientInfo.getInstance(recipientInfos.getObjectAt(i));

                if (Operators.is(ri.getInfo(), org.bouncycastle.asn1.cms.KeyTransRecipientInfo.class))
                {
                    int v = ri.getVersion().getValue().intValue();

                    org.bouncycastle.asn1.cms.KeyTransRecipientInfo info = (org.bouncycastle.asn1.cms.KeyTransRecipientInfo)ri.getInfo();
                    byte[] key = info.getEncryptedKey().getOctets();
                    AlgorithmIdentifier ai = new AlgorithmIdentifier(new Oid(info.getKeyEncryptionAlgorithm().getAlgorithm().getId()));
                    // Parameters are copied only when present and not an ASN.1 NULL; otherwise the
                    // new AlgorithmIdentifier keeps its default parameters.
                    if (info.getKeyEncryptionAlgorithm().getParameters() != null && !Operators.is(info.getKeyEncryptionAlgorithm().getParameters(), ASN1Null.class))
                    {
                        ai.setParameters(info.getKeyEncryptionAlgorithm().getParameters().toASN1Primitive().getEncoded());
                    }

                    RecipientIdentifier recipientIdentifier = info.getRecipientIdentifier();
                    SubjectIdentifier si = null;
                    // Issuer-and-serial identifiers become type 1 with an X509IssuerSerial value.
                    // Any other identifier is read as key-identifier octets and becomes type 2
                    // with an upper-case hex string.
                    if (Operators.is(recipientIdentifier.getId(), IssuerAndSerialNumber.class))
                    {
                        X500Name name = ((IssuerAndSerialNumber)recipientIdentifier.getId()).getName();
                        ASN1Integer serialNumber = ((IssuerAndSerialNumber)recipientIdentifier.getId()).getSerialNumber();
                        // The issuer uses X500Name's string form, the same form doDecrypt compares
                        // against the message's recipient ids.
                        X509IssuerSerial xis = getIssuerSerial(name.toString() ,serialNumber.getValue().toByteArray()).Clone();
                        si = new SubjectIdentifier(1,  Operators.boxing(xis));

                    }
                    else
                    {
                        si = new SubjectIdentifier(2, StringExtensions.toUpper(Hex.toHexString(((ASN1OctetString)recipientIdentifier.getId()).getOctets())));
                        // A key-identifier recipient is always reported as version 2, whatever
                        // version the message gives.
                        v = 2;
                    }

                    KeyTransRecipientInfo _keyTrans = new KeyTransRecipientInfo(key, ai, si, v);
                    this._recipients.add(_keyTrans);
                }

            }

            this._uattribs = Utils.toCryptographicAttributeObjectCollection(this._cmsEnvelopedData.getUnprotectedAttributes());

            // The instance version now mirrors the parsed message instead of the identifier type
            // chosen at construction.
            this._version = envData.getVersion().getValue().intValue();
        }
        catch (Exception ex)
        {
            throw new CryptographicException(ex.getMessage());
        }
    }

    //--------------------------------------------------------------------------------------------//

    public void doDecrypt(RecipientInfo recipientInfo, X509Certificate2Collection collection)
    {
        // Either decode or a successful encrypt must come first, because both set the held
        // message.
        if (this._cmsEnvelopedData == null)
        {
            throw new InvalidOperationException("EnvelopedCms.Decode should be called before EnvelopedCms.Decrypt() or any other Decrypt method.");
        }

        RecipientInformation targetUser = null;
        X509Certificate2 targetCertificate = null;

        try {
            // Extra certificates are added before the empty check, so a store that is empty on its
            // own still passes when a collection is supplied. It is closed again so
            // findCertificate can reopen it.
            _store.open(1);

            if (collection != null)
            {
                _store.addRange(collection);
            }

            if (_store.getCertificates().size() == 0)
            {
                _store.close();
                throw new CryptographicException("Certificate's Store are empty!");
            }

            _store.close();

            // Recipients are tried in message order, and the first one whose certificate is found
            // and decrypts ends the call.
            for (RecipientInformation ri : _cmsEnvelopedData.getRecipientInfos().getRecipients())
            {
                if (recipientInfo != null)
                {
                    if (recipientInfo.getRecipientIdentifier().getType() == 1)
                    {
                        // The issuer is compared as X500 string text and the serial as upper-case
                        // hex of the BigInteger bytes. These match the formats decode gives its
                        // RecipientInfo objects.
                        boolean issuerNameCond = StringExtensions.equals(Operators.unboxing(recipientInfo.getRecipientIdentifier().getValue(), X509IssuerSerial.class).getIssuerName(), ((KeyTransRecipientId)(Object)ri.getRID()).getIssuer().toString());
                        boolean serialNumberCond = issuerNameCond && StringExtensions.equals(StringExtensions.toUpper(Operators.unboxing(recipientInfo.getRecipientIdentifier().getValue(), X509IssuerSerial.class).getSerialNumber()), StringExtensions.toUpper(Hex.toHexString(((KeyTransRecipientId)(Object)ri.getRID()).getSerialNumber().toByteArray())));

                        if (!(issuerNameCond && serialNumberCond))
                        {
                            continue;
                        }

                        targetUser = ri;
                    }
                    else
                    {
                        // The recipient's key identifier is kept as an upper-case hex string
                        Object recipientKeyId = recipientInfo.getRecipientIdentifier().getValue();
                        // This is null when the message identifies the recipient by issuer and
                        // serial, so such recipients never match a key-identifier RecipientInfo.
                        byte[] ridKeyId = ((KeyTransRecipientId)(Object)ri.getRID()).getSubjectKeyIdentifier();

                        if (!(recipientKeyId instanceof String && ridKeyId != null
                                && StringExtensions.equals(StringExtensions.toUpper((String)recipientKeyId), StringExtensions.toUpper(Hex.toHexString(ridKeyId)))))
                        {
                            continue;
                        }

                        targetUser = ri;
                    }

                    // When the matched recipient has no certificate in the store, the loop goes on
                    // to later recipients.
                    targetCertificate = findCertificate(ri);

                    if (targetCertificate != null)
                    {
                        // Bouncy Castle uses the converted private key to unwrap the content key
                        // and decrypt the content.
                        JceKeyTransEnvelopedRecipient recipient = new JceKeyTransEnvelopedRecipient(Utils.toJavaPrivateKey(targetCertificate.getPrivateKey()));

                        recipient.setProvider(Utils.GetProviderName());

                        _content = new ContentInfo(targetUser.getContent(recipient));
                        return;
                    }
                } else {
                    // With no RecipientInfo filter, every recipient is a candidate and the first
                    // one with a matching certificate is used.
                    targetUser = ri;

                    targetCertificate = findCertificate(ri);

                    if (targetCertificate != null)
                    {
                        JceKeyTransEnvelopedRecipient recipient = new JceKeyTransEnvelopedRecipient(Utils.toJavaPrivateKey(targetCertificate.getPrivateKey()));

                        recipient.setProvider(Utils.GetProviderName());

                        _content = new ContentInfo(targetUser.getContent(recipient));

                        return;
                    }
                }
            }
        } catch (Throwable ex) {
            // Every failure here, including the empty-store case, surfaces as
            // CryptographicException with only the original message.
            throw new CryptographicException(ex.getMessage());
        }

        // Reached only when the loop ends without a recipient that has a matching certificate.
        throw new CryptographicException("Appropriate certificate was not found");
    }

    //--------------------------------------------------------------------------------------------//

    private X509Certificate2 findCertificate(RecipientInformation ri)
    {
        X509Certificate2 result = null;
        // Opened here and closed before returning; the result is null when nothing matches.
        _store.open(0);

        // Issuer-and-serial recipients compare issuers as parsed X500Name structures and serials
        // as upper-case hex of the recipient serial's bytes.
        if (((KeyTransRecipientId)(Object)ri.getRID()).getSerialNumber() != null && ((KeyTransRecipientId)(Object)ri.getRID()).getIssuer() != null)
        {
            for (X509Certificate2 x509Certificate2 : _store.getCertificates())
            {
                if (X500Name.getInstance(x509Certificate2.getInternalCertificate().getIssuerName().getBytes()).equals(X500Name.getInstance(((KeyTransRecipientId)(Object)ri.getRID()).getIssuer())))
                {
                    if (StringExtensions.equals(StringExtensions.toUpper(x509Certificate2.get_SerialNumber()), StringExtensions.toUpper(Hex.toHexString(((KeyTransRecipientId)(Object)ri.getRID()).getSerialNumber().toByteArray()))))
                    {
                        result = x509Certificate2;
                        break;
                    }
                }
            }
        } else {
            byte[] subjectKeyIdentifier = ((KeyTransRecipientId)(Object)ri.getRID()).getSubjectKeyIdentifier();

            for (X509Certificate2 x509Certificate2 : _store.getCertificates())
            {
                byte[] keyIdentifier = getKeyIdentifier(x509Certificate2.getInternalCertificate());

                // Accepts an exact match, or a recipient identifier exactly two bytes longer whose
                // bytes from index 2 on equal the certificate's. For example, a 22-byte identifier
                // whose last 20 bytes equal a 20-byte certificate identifier.
                if ((subjectKeyIdentifier.length == keyIdentifier.length && compareArrays(subjectKeyIdentifier, 0, keyIdentifier, 0, keyIdentifier.length)) || ((subjectKeyIdentifier.length - 2 == keyIdentifier.length && compareArrays(subjectKeyIdentifier, 2, keyIdentifier, 0, keyIdentifier.length))))
                {
                    result = x509Certificate2;
                    break;
                }
            }
        }

        _store.close();
        return result;
    }

    //--------------------------------------------------------------------------------------------//

    public void decrypt()
    {
        // Needs no recipient filter and no extra certificates; the store contents alone must hold
        // the decryption certificate.
        doDecrypt((RecipientInfo)null, (X509Certificate2Collection)null);
    }

    //--------------------------------------------------------------------------------------------//

    private static boolean compareArrays(byte[] array1, int offset1, byte[] array2, int offset2, int length)
    {
        // Callers must keep both offset-plus-length ranges inside the arrays; a length of 0
        // returns true.
        for (int i = 0; i < length; i++)
        {
            if (array1[offset1 + i] != array2[offset2 + i])
            {
                return false;
            }
        }

        return true;
    }

    //--------------------------------------------------------------------------------------------//

    private static byte[] getKeyIdentifier(X509Certificate x509)
    {
        // When the certificate carries this extension, its value is parsed as ASN.1 and the inner
        // bytes are returned as the key identifier.
        X509Extension extn = x509.getExtensions().get_Item("2.5.29.14");
        if (extn != null)
        {
            ASN1 bs = new ASN1(extn.getValue().getValue());

            return bs.getValue();
        }

        // Without the extension, the identifier is the SHA-1 hash of the SubjectPublicKeyInfo
        ASN1 subjectPublicKeyInfo = new ASN1((byte)0x30);
        // The structure is a SEQUENCE holding an algorithm SEQUENCE (OID, parameters) followed by
        // a BIT STRING of the public key.
        ASN1 algo = subjectPublicKeyInfo.add(new ASN1((byte)0x30));
        algo.add(new ASN1(CryptoConfig.encodeOID(x509.getKeyAlgorithm())));
        algo.add(new ASN1(x509.getKeyAlgorithmParameters()));
        byte[] pubkey = x509.getPublicKey();
        // The leading zero byte is the BIT STRING's unused-bits count, so the key bytes start at
        // index 1.
        byte[] bsvalue = new byte[pubkey.length + 1];
        Array.copy(pubkey, 0, bsvalue, 1, pubkey.length);
        subjectPublicKeyInfo.add(new ASN1((byte)0x03, bsvalue));
        SHA1 sha =  SHA1.create();
        // SHA-1 always yields 20 bytes, the length findCertificate compares against.
        return sha.computeHash(subjectPublicKeyInfo.getBytes());
    }

    //--------------------------------------------------------------------------------------------//

    public void decrypt(RecipientInfo recipientInfo)
    {
        // The recipient filter is required here; no extra certificates are added.
        if (recipientInfo == null)
        {
            throw new ArgumentNullException("recipientInfo");
        }

        doDecrypt(recipientInfo, (X509Certificate2Collection)null);
    }

    //--------------------------------------------------------------------------------------------//

    public void decrypt(RecipientInfo recipientInfo, X509Certificate2Collection extraStore)
    {
        // Both the recipient filter and the extra certificates must be non-null.
        if (recipientInfo == null)
        {
            throw new ArgumentNullException("recipientInfo");
        }

        if (extraStore == null)
        {
            throw new ArgumentNullException("extraStore");
        }

        doDecrypt(recipientInfo, extraStore);
    }

    //--------------------------------------------------------------------------------------------//

    public void decrypt(X509Certificate2Collection extraStore)
    {
        // Tries every recipient, with the given certificates added to the store.
        if (extraStore == null)
        {
            throw new ArgumentNullException("extraStore");
        }

        doDecrypt((RecipientInfo)null, extraStore);
    }

    //--------------------------------------------------------------------------------------------//

    public byte[] encode()
    {
        // Returns the encoded form of the held message, which exists only after decode or a
        // successful encrypt.
        if (this._cmsEnvelopedData == null)
        {
            throw new InvalidOperationException("The CMS message is not encrypted.");
        }

        try
        {
            return _cmsEnvelopedData.getEncoded();
        }
        catch (Exception ex)
        {
            throw new CryptographicException(ex.getMessage());
        }
    }

    //--------------------------------------------------------------------------------------------//

    public void encrypt()
    {
        // Always throws: NotSupportedException when there is content to encrypt, otherwise
        // CryptographicException.
        if (_content != null && _content.getContent() != null && _content.getContent().length != 0)
        {
            throw new NotSupportedException("This requires that the current process is running in user interactive mode. Try to use Encrypt(CmsRecipient) method.");
        } else {
            throw new CryptographicException("no content to encrypt");
        }
    }

    //--------------------------------------------------------------------------------------------//

    public void encrypt(CmsRecipient recipient)
    {
        if (recipient == null)
        {
            throw new ArgumentNullException("recipient");
        }

        try
        {
            // Key-identifier mode builds the generator from the identifier computed by
            // getKeyIdentifier plus the public key. Any other type passes the whole certificate to
            // Bouncy Castle.
            JceKeyTransRecipientInfoGenerator infoGenerator = (_idType == SubjectIdentifierType.SubjectKeyIdentifier
                    ? new JceKeyTransRecipientInfoGenerator(getKeyIdentifier(recipient.getCertificate().getInternalCertificate()), Utils.toJavaCertificate(recipient.getCertificate().getRawData()).getPublicKey())
                    : new JceKeyTransRecipientInfoGenerator(Utils.toJavaCertificate(recipient.getCertificate().getRawData()))).setProvider(Utils.GetProviderName());
            this._gen.addRecipientInfoGenerator(infoGenerator);

            doEncrypt();
        }
        catch (Throwable ex)
        {
            throw new CryptographicException(ex.getMessage());
        }
    }

    //--------------------------------------------------------------------------------------------//

    public void encrypt(CmsRecipientCollection recipients)
    {
        if (recipients == null)
        {
            throw new ArgumentNullException("recipients");
        }

        try
        {
            JceKeyTransRecipientInfoGenerator infoGenerator;
            X509Certificate2 certificate;

            // One generator is added per recipient, and all are registered before the single
            // doEncrypt call, so one message carries every recipient.
            for (CmsRecipient recipient : recipients) {
                certificate = recipient.getCertificate();
                infoGenerator = (_idType == SubjectIdentifierType.SubjectKeyIdentifier
                        ? new JceKeyTransRecipientInfoGenerator(getKeyIdentifier(certificate.getInternalCertificate()), Utils.toJavaCertificate(certificate.getRawData()).getPublicKey())
                        : new JceKeyTransRecipientInfoGenerator(Utils.toJavaCertificate(certificate.getRawData()))).setProvider(Utils.GetProviderName());

                this._gen.addRecipientInfoGenerator(infoGenerator);
            }

            doEncrypt();
        } catch (Throwable ex) {
            throw new CryptographicException(ex.getMessage());
        }
    }

    //--------------------------------------------------------------------------------------------//

    private void doEncrypt()
    {
        // Empty or missing content throws CryptographicException instead of producing an empty
        // message.
        if (_content != null && _content.getContent() != null && _content.getContent().length != 0)
        {
            try
            {
                CMSTypedData data = new CMSProcessableByteArray(_content.getContent());
                // Only the algorithm OID reaches the encryptor builder; the AlgorithmIdentifier's
                // parameters are not used.
                ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier(_identifier.getOid().getValue());
                OutputEncryptor outputEncryptor = new JceCMSContentEncryptorBuilder(oid).setProvider(Utils.GetProviderName()).build();

                _cmsEnvelopedData = _gen.generate(data, outputEncryptor);

                // From here on, _content holds the whole encoded message rather than the
                // plaintext.
                _content = new ContentInfo(_cmsEnvelopedData.getEncoded());
            }
            catch (Throwable ex)
            {
                throw new CryptographicException(ex.getMessage());
            }
        }
        else
        {
            throw new CryptographicException("no content to encrypt");
        }
    }
}
