/*
 * Converts between this package's certificate, attribute, key and signer-identifier types and
 * their Bouncy Castle and JDK counterparts. Certificates cross over by re-parsing their DER
 * encoding. Attribute collections cross over by re-encoding each value. RSA keys are turned into a
 * PKCS#8 structure assembled field by field and handed to the JDK key factory. Checked failures
 * from parsing or encoding surface as CryptographicException. The class keeps no state besides the
 * provider-name list, so its static methods can be called in any order.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import com.aspose.ms.System.ByteExtensions;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.Security.Cryptography.AsnEncodedData;
import com.aspose.ms.System.Security.Cryptography.AsnEncodedDataCollection;
import com.aspose.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.aspose.ms.System.Security.Cryptography.CryptographicAttributeObject;
import com.aspose.ms.System.Security.Cryptography.CryptographicAttributeObjectCollection;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.System.Security.Cryptography.DSA;
import com.aspose.ms.System.Security.Cryptography.Oid;
import com.aspose.ms.System.Security.Cryptography.RSA;
import com.aspose.ms.System.Security.Cryptography.RSAParameters;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate;
import com.aspose.ms.System.Security.Cryptography.Xml.X509IssuerSerial;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.lang.Operators;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Security;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.cms.SignerId;

import sun.security.util.DerOutputStream;
import sun.security.util.DerValue;
import sun.security.x509.AlgorithmId;
import sun.security.x509.X509CertImpl;

final class Utils
{
    private static String BCFIPS_PROVIDER_NAME = "BCFIPS";
    private static String BC_PROVIDER_NAME = "BC";
    /**
     * Order matters: GetProviderName checks the FIPS provider before the regular one, so when both
     * are registered the FIPS name wins.
     */
    private static String[] BC_PROVIDER_NAMES = { BCFIPS_PROVIDER_NAME, BC_PROVIDER_NAME };

    private Utils() {
    }

    public static String[] GetProviderNames() {
        return BC_PROVIDER_NAMES;
    }

    /**
     * Returns the first name in BC_PROVIDER_NAMES that is registered with java.security.Security.
     * With neither installed it throws CryptographicException instead of returning null.
     */
    public static String GetProviderName() {
        for (String p : GetProviderNames()) {
            if (Security.getProvider(p) != null) {
                return p;
            }
        }
        throw new CryptographicException("Cannot find factory provider for Bouncy Castle");
    }

    /**
     * Round-trips through the DER encoding: the Bouncy Castle certificate is encoded and the bytes
     * are parsed again by X509Certificate. An IOException from encoding becomes
     * CryptographicException.
     */
    public static X509Certificate toX509Certificate(Certificate x509Cert) {
        try {
            return new X509Certificate(x509Cert.getEncoded());
        } catch (IOException e) {
            throw new CryptographicException(e.getMessage());
        }
    }

    /**
     * Inverse of toX509Certificate, parsing the certificate's raw DER bytes into Bouncy Castle's
     * structure.
     */
    public static Certificate fromX509Certificate(X509Certificate x509Cert) {
        return Certificate.getInstance(x509Cert.getRawCertData());
    }

    /**
     * This method converts instance of CryptographicAttributeObjectCollection to AttributeTable.
     *
     * @param collection the collection to convert
     * @return instance of AttributeTable or null
     */
    public static AttributeTable fromCryptographicAttributeObjectCollection(CryptographicAttributeObjectCollection collection) {
        if (collection == null) {
            return null;
        }

        // v collects one Attribute per entry. A null collection returns null above, while an empty
        // one yields an empty table.
        ASN1EncodableVector v = new ASN1EncodableVector();
        for (CryptographicAttributeObject attr : collection) {

            AsnEncodedDataCollection asnEncodedDataCollection = attr.getValues();
            ASN1EncodableVector vector = new ASN1EncodableVector();

            // Each value is held as raw DER, so it is parsed back into an ASN.1 object. Malformed
            // bytes make fromByteArray throw, which is rethrown as CryptographicException and
            // aborts the whole conversion.
            for (AsnEncodedData data : asnEncodedDataCollection) {
                try {
                    vector.add(ASN1Primitive.fromByteArray(data.getRawData()));
                } catch (IOException e) {
                    throw new CryptographicException(e.getMessage());
                }
            }

            // All values of one attribute go into a single SET under its OID; for example, an
            // attribute with two values becomes Attribute(oid, SET{v1, v2}).
            v.add(new Attribute(new ASN1ObjectIdentifier(attr.getOid().getValue()), new DERSet(vector)));
        }
        return new AttributeTable(v);
    }

    /**
     * This method converts instance of AttributeTable to instance of CryptographicAttributeObjectCollection.
     *
     * @param table the table to convert, may be null
     * @return the converted collection, empty if table is null
     * @throws IOException if an attribute value cannot be encoded
     */
    public static CryptographicAttributeObjectCollection toCryptographicAttributeObjectCollection(AttributeTable table) throws IOException, IOException {
        if (table == null) {
            return new CryptographicAttributeObjectCollection();
        }

        CryptographicAttributeObjectCollection collection = new CryptographicAttributeObjectCollection();
        // toHashtable keys entries by attribute OID. Hashtable iteration order is unspecified, so
        // the resulting collection need not follow the table's order.
        Hashtable dictionary = table.toHashtable();

        Set<Map.Entry> set = dictionary.entrySet();
        for (Map.Entry dictionaryEntry : set) {
            ASN1ObjectIdentifier key = (ASN1ObjectIdentifier) dictionaryEntry.getKey();

            Oid oid = new Oid(key.getId());
            AsnEncodedDataCollection items = new AsnEncodedDataCollection();

            Attribute value = (Attribute) dictionaryEntry.getValue();
            // Each attribute value is re-encoded to DER bytes, the same form
            // fromCryptographicAttributeObjectCollection parses, so the two methods convert back
            // and forth.
            for (ASN1Encodable encodable : value.getAttrValues().toArray()) {
                items.add(new AsnEncodedData(encodable.toASN1Primitive().getEncoded()));
            }

            CryptographicAttributeObject cryptographicAttributeObject = new CryptographicAttributeObject(oid, items);
            collection.add(cryptographicAttributeObject);
        }

        return collection;
    }

    /**
     * Parses DER certificate bytes with the JDK's internal X509CertImpl. Any failure, including
     * unchecked ones, becomes CryptographicException carrying the original message.
     */
    public static java.security.cert.X509Certificate toJavaCertificate(final byte[] rawData) {
        try {
            return new X509CertImpl(rawData);
        } catch (Throwable ex) {
            throw new CryptographicException(ex.getMessage());
        }
    }

    /**
     * Only RSA is converted. DSA raises NotImplementedException, and any other algorithm type,
     * including null, returns null.
     */
    public static PrivateKey toJavaPrivateKey(final AsymmetricAlgorithm algorithm) {
        if (algorithm instanceof RSA) {
            RSA rsa = (RSA) algorithm;

            // Exporting with true includes the private components. BigInteger reads bytes as two's
            // complement, so each component passes through addMSZero first so that a set top bit
            // is not taken as a sign.
            RSAParameters rsaParameters = rsa.exportParameters(true);
            BigInteger n = new BigInteger(addMSZero(rsaParameters.Modulus));
            BigInteger e = new BigInteger(addMSZero(rsaParameters.Exponent));
            BigInteger d = new BigInteger(addMSZero(rsaParameters.D));
            BigInteger p = new BigInteger(addMSZero(rsaParameters.P));
            BigInteger q = new BigInteger(addMSZero(rsaParameters.Q));
            BigInteger pe = new BigInteger(addMSZero(rsaParameters.DP));
            BigInteger qe = new BigInteger(addMSZero(rsaParameters.DQ));
            BigInteger coeff = new BigInteger(addMSZero(rsaParameters.InverseQ));

            // Builds a PKCS#8 PrivateKeyInfo wrapping a PKCS#1 RSAPrivateKey
            try {
                DerOutputStream stream = new DerOutputStream();
                // The version 0 comes first, then the fields in the order RSAPrivateKey requires:
                // n, e, d, p, q, dP, dQ, qInv. Swapping any two would yield a different or invalid
                // key.
                stream.putInteger(BigInteger.ZERO);
                stream.putInteger(n);
                stream.putInteger(e);
                stream.putInteger(d);
                stream.putInteger(p);
                stream.putInteger(q);
                stream.putInteger(pe);
                stream.putInteger(qe);
                stream.putInteger(coeff);
                final DerValue pkcs = new DerValue(DerValue.tag_Sequence, stream.toByteArray());

                final DerOutputStream oid = new DerOutputStream();
                oid.putOID(AlgorithmId.RSAEncryption_oid);

                // The outer structure holds version 0, an AlgorithmIdentifier containing only the
                // rsaEncryption OID, and the inner RSAPrivateKey encoding as an OCTET STRING.
                final DerOutputStream rsaStream = new DerOutputStream();
                rsaStream.putInteger(BigInteger.ZERO);
                rsaStream.putDerValue(new DerValue(DerValue.tag_Sequence, oid.toByteArray()));
                rsaStream.putOctetString(pkcs.toByteArray());

                final DerValue value = new DerValue(DerValue.tag_Sequence, rsaStream.toByteArray());

                // The JDK RSA KeyFactory decodes the PKCS#8 bytes. Any failure while building or
                // decoding them is rethrown as CryptographicException.
                return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(value.toByteArray()));
            } catch (Throwable ex) {
                throw new CryptographicException(ex.getMessage());
            }
        }

        if (algorithm instanceof DSA) {
            throw new NotImplementedException("DSA to java private key conversion is not implemented.");
        }

        return null;
    }

    /**
     * Prepends a 0x00 byte when the top bit of the first byte is set, so the two's-complement
     * BigInteger constructor sees a positive number. For example, {0xC1, 0x05} becomes {0x00,
     * 0xC1, 0x05}, while {0x7F, 0x05} is returned as the same array. The array must be non-empty,
     * since data[0] is read unconditionally.
     */
    private static byte[] addMSZero(byte[] data) {
        int len = data.length;
        byte[] data1;
        if (data[0] < 0) {
            data1 = new byte[data.length + 1];
            System.arraycopy(data, 0, data1, 1, len);
        } else
            data1 = data;
        return data1;
    }

    /**
     * This method converts instance of SignerId to SubjectIdentifier.
     *
     * @param signerId the signer id to convert
     * @return instance of SubjectIdentifier.
     */
    public static SubjectIdentifier toSubjectIdentifier(SignerId signerId) {
        // A subject key identifier takes precedence over issuer and serial. If neither form is
        // present, NotImplementedException is thrown.
        int type = 0; // Unknown type
        if (signerId.getSubjectKeyIdentifier() != null) {
            type = 2; // SubjectKeyIdentifier type
            msStringBuilder sb = new msStringBuilder();
            // Each byte becomes two uppercase hex digits; for example, {0x0A, 0xB3} gives "0AB3".
            for (int i = 0; i < signerId.getSubjectKeyIdentifier().length; i++) {
                sb.append(ByteExtensions.toString(signerId.getSubjectKeyIdentifier()[i], "X2"));
            }
            return new SubjectIdentifier(type, sb.toString());
        } else if (signerId.getIssuer() != null && signerId.getSerialNumber() != null) {
            type = 1; // IssuerAndSerialNumber type

            msStringBuilder sb = new msStringBuilder();
            // The serial digits come from BigInteger.toByteArray, which is two's complement and
            // may carry a leading zero byte. For example, serial 255 yields "00FF" rather than
            // "FF".
            for (int i = 0; i < signerId.getSerialNumber().toByteArray().length; i++) {
                sb.append(ByteExtensions.toString(signerId.getSerialNumber().toByteArray()[i], "X2"));
            }

            // The issuer name's toString and the hex serial are wrapped together in
            // X509IssuerSerial and boxed as the identifier's value.
            return new SubjectIdentifier(type, Operators.boxing(new X509IssuerSerial(signerId.getIssuer().toString(), sb.toString())));
        } else {
            throw new NotImplementedException();
        }
    }

    private static String toString(byte[] array, boolean reverse) {
        msStringBuilder sb = new msStringBuilder();
        if (reverse) {
            for (int i = array.length - 1; i >= 0; i--) {
                sb.append(ByteExtensions.toString(array[i], "X2"));
            }
        } else
            for (int i = 0; i < array.length; i++) {
                sb.append(ByteExtensions.toString(array[i], "X2"));
            }
        return sb.toString();
    }
}
