/*
 * Tests CMS signed and enveloped messages made by SignedCms and EnvelopedCms with certificates
 * created on the fly. certificate makes a fresh RSA key and a self-signed certificate with Bouncy
 * Castle, packs both into a password-protected PKCS#12 blob and loads it as X509Certificate2, so
 * the result carries its private key. sign wraps the fixed DATA in a signed message.
 * withCertificates swaps the certificates embedded in an encoded message. indexOf looks for raw
 * bytes inside an encoding, which shows whether content travels in clear. The Bouncy Castle
 * provider is registered once before any test runs.
 */
package com.aspose.ms.System.Security.Cryptography.Pkcs;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.System.Security.Cryptography.Oid;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;
import com.aspose.ms.System.Security.Cryptography.X509Certificates.X509Store;
import com.aspose.ms.System.Xml.Schema.DatatypeImplementation;
import com.aspose.ms.System.Xml.Schema.Datatype_hexBinary;
import com.aspose.ms.System.Xml.Schema.XmlSchemaEnumerationFacet;
import com.aspose.ms.System.Xml.Schema.XmlSchemaObjectCollection;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** CMS signing, verification, enveloping and decryption. */
class CmsTest {

    /**
     * Known plaintext that tests search for in encodings and compare after decoding or decrypting.
     */
    private static final byte[] DATA = "Hello, CMS world".getBytes(StandardCharsets.UTF_8);

    @BeforeAll
    static void provider() { Security.addProvider(new BouncyCastleProvider()); }

    /** A PKCS#12 blob with a fresh RSA key and a self-signed certificate, read as the callers do. */
    private static X509Certificate2 certificate(String cn, long serial) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        // Each call makes a new key pair, so two certificates never share a key, even with the
        // same name and serial.
        g.initialize(2048);
        KeyPair kp = g.generateKeyPair();
        X500Name name = new X500Name("CN=" + cn + ",O=Example");
        long now = System.currentTimeMillis();
        // Issuer and subject are the same name, so the certificate is self-signed. Its validity
        // runs from one minute ago (60000 ms) to one day ahead (86400000 ms), so a small clock
        // difference cannot make it not yet valid.
        X509Certificate c = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.valueOf(serial), new Date(now - 60000), new Date(now + 86400000L), name, kp.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        // Stores the private key under alias "k" with the certificate as a one-element chain,
        // using the same password as the store.
        ks.setKeyEntry("k", kp.getPrivate(), "pw".toCharArray(), new java.security.cert.Certificate[]{c});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ks.store(out, "pw".toCharArray());
        // Loading the PKCS#12 bytes with the password gives a certificate object that also holds
        // the private key.
        return new X509Certificate2(out.toByteArray(), "pw");
    }

    private static byte[] sign(X509Certificate2 cert, boolean detached) {
        // With detached true, DATA is left out of the encoding, and a verifier has to supply it.
        SignedCms cms = new SignedCms(new ContentInfo(DATA), detached);
        // Names the signer by the issuer name and serial number of its certificate.
        cms.computeSignature(new CmsSigner(SubjectIdentifierType.IssuerAndSerialNumber, cert));
        return cms.encode();
    }

    @Test
    void signDecodeAndVerify() throws Exception {
        // As a DER integer, 0x81 needs a leading zero byte to stay positive, so matching the
        // serial also covers that padding.
        X509Certificate2 cert = certificate("Signer", 0x81); // serial with the high bit set
        SignedCms v = new SignedCms();
        v.decode(sign(cert, false));
        assertEquals(1, v.getCertificates().size());
        assertEquals(1, v.getSignerInfos().size());
        assertArrayEquals(DATA, v.getContentInfo().getContent());
        // With true, only the signature value is checked, so the untrusted self-signed certificate
        // does not cause a failure.
        v.checkSignature(true);
        // The certificate found for the signer among the embedded ones equals the one that signed.
        assertEquals(cert, v.getSignerInfos().get_Item(0).getCertificate());
    }

    @Test
    void tamperedContentIsRefused() throws Exception {
        byte[] enc = sign(certificate("Signer", 42), false);
        // The content is embedded in clear, so its bytes can be found; it cannot sit at offset 0
        // because the encoding starts with a header.
        int at = indexOf(enc, DATA);
        assertTrue(at > 0);
        // XOR with 1 flips the lowest bit of the first content byte, turning 'H' (0x48) into 'I'
        // (0x49).
        enc[at] ^= 1;
        SignedCms t = new SignedCms();
        t.decode(enc);
        // Decoding the tampered bytes still succeeds; only the signature check fails.
        assertThrows(CryptographicException.class, () -> t.checkSignature(true));
    }

    @Test
    void detachedSignatureChecksAgainstGivenContent() throws Exception {
        byte[] enc = sign(certificate("Detached", 43), true);
        assertEquals(-1, indexOf(enc, DATA), "detached message carries no content");
        // For a detached message the verifier is given the content and detached true before
        // decode, and the signature is checked against that content.
        SignedCms ok = new SignedCms(new ContentInfo(DATA), true);
        ok.decode(enc);
        ok.checkSignature(true);
        SignedCms other = new SignedCms(new ContentInfo("other".getBytes()), true);
        other.decode(enc);
        assertThrows(CryptographicException.class, () -> other.checkSignature(true));
    }

    @Test
    void envelopeToCertificateAndDecryptWithStoredKey() throws Exception {
        X509Certificate2 cert = certificate("Recipient", 0x9a01);
        EnvelopedCms env = new EnvelopedCms(new ContentInfo(DATA));
        // A certificate rebuilt from its raw DER bytes has no private key, which is all encryption
        // needs.
        env.encrypt(new CmsRecipient(new X509Certificate2(cert.getRawData()))); // public part only
        byte[] enc = env.encode();
        // The plaintext must not appear anywhere in the encrypted encoding.
        assertEquals(-1, indexOf(enc, DATA));

        // The full certificate, private key included, is put into a store, so the no-argument
        // decrypt below can find the key without being handed a collection.
        X509Store store = new X509Store(5, 1);
        store.open(1);
        X509Certificate2Collection col = new X509Certificate2Collection();
        col.add(cert);
        store.addRange(col);
        store.close();

        EnvelopedCms dec = new EnvelopedCms();
        dec.decode(enc);
        assertEquals(1, dec.getRecipientInfos().size());
        dec.decrypt();
        assertArrayEquals(DATA, dec.getContentInfo().getContent());

        EnvelopedCms byInfo = new EnvelopedCms();
        byInfo.decode(enc);
        // Decrypting for one named RecipientInfo finds the same key and gives the same plaintext.
        byInfo.decrypt(byInfo.getRecipientInfos().get_Item(0));
        assertArrayEquals(DATA, byInfo.getContentInfo().getContent());
    }

    @Test
    void decryptWithoutRecipientKeyFails() throws Exception {
        EnvelopedCms env = new EnvelopedCms(new ContentInfo(DATA));
        env.encrypt(new CmsRecipient(certificate("Stranger", 0x7e57)));
        byte[] enc = env.encode();
        X509Certificate2Collection others = new X509Certificate2Collection();
        others.add(certificate("Other", 0x7e58)); // a key, but not the recipient's
        EnvelopedCms dec = new EnvelopedCms();
        dec.decode(enc);
        // Both overloads get only an unrelated key, and both throw instead of returning content.
        assertThrows(CryptographicException.class, () -> dec.decrypt(others));
        EnvelopedCms byInfo = new EnvelopedCms();
        byInfo.decode(enc);
        assertThrows(CryptographicException.class, () -> byInfo.decrypt(byInfo.getRecipientInfos().get_Item(0), others));
    }

    @Test
    void identifierTypesCipherAndHexEnumerationAreKept() throws Exception {
        X509Certificate2 cert = certificate("Ids", 0x0bad);
        SignedCms cms = new SignedCms(new ContentInfo(DATA), false);
        cms.computeSignature(new CmsSigner(SubjectIdentifierType.IssuerAndSerialNumber, cert));
        SignedCms v = new SignedCms();
        v.decode(cms.encode());
        // The signer identifier type survives encode and decode.
        assertEquals(SubjectIdentifierType.IssuerAndSerialNumber, v.getSignerInfos().get_Item(0).getSignerIdentifier().getType());

        // The recipient is named by subject key identifier, and the content cipher is set
        // explicitly.
        EnvelopedCms env = new EnvelopedCms(SubjectIdentifierType.SubjectKeyIdentifier, new ContentInfo(DATA),
                new AlgorithmIdentifier(new Oid("2.16.840.1.101.3.4.1.42"))); // AES-256-CBC
        env.encrypt(new CmsRecipient(cert));
        EnvelopedCms dec = new EnvelopedCms();
        dec.decode(env.encode());
        // The decoded message reports the cipher OID it was encrypted with.
        assertEquals("2.16.840.1.101.3.4.1.42", dec.getContentEncryptionAlgorithm().getOid().getValue());
        assertEquals(SubjectIdentifierType.SubjectKeyIdentifier, dec.getRecipientInfos().get_Item(0).getRecipientIdentifier().getType());
        X509Certificate2Collection keys = new X509Certificate2Collection();
        keys.add(cert);
        dec.decrypt(keys);
        assertArrayEquals(DATA, dec.getContentInfo().getContent());

        // A separate check: a hexBinary type restricted to a single enumeration value.
        XmlSchemaEnumerationFacet only = new XmlSchemaEnumerationFacet();
        only.setValue("0AFF");
        XmlSchemaObjectCollection facets = new XmlSchemaObjectCollection();
        facets.add(only);
        DatatypeImplementation hex = new Datatype_hexBinary().deriveByRestriction(facets, null, null);
        // tryParseValue returns null when the value passes. "0aff" differs from "0AFF" only in
        // case and decodes to the same two bytes, so it matches. "0b" decodes to one different
        // byte and yields a non-null result.
        assertNull(hex.tryParseValue("0aff", null, null, new Object[1]));
        assertNotNull(hex.tryParseValue("0b", null, null, new Object[1]));
    }

    /** The signed message with its embedded certificates replaced by the given ones. */
    private static byte[] withCertificates(byte[] enc, X509Certificate2... certs) throws Exception {
        // Turns each certificate into a Bouncy Castle holder from its DER bytes; with no arguments
        // the list is empty and the message ends up with no certificates.
        List<X509CertificateHolder> list = new ArrayList<>();
        for (X509Certificate2 c : certs) list.add(new X509CertificateHolder(c.getRawData()));
        // The signature covers the content and signed attributes, not the certificate set, so
        // swapping certificates leaves it intact.
        return CMSSignedData.replaceCertificatesAndCRLs(new CMSSignedData(enc), new JcaCertStore(list), null, null).getEncoded();
    }

    @Test
    void signerCertificateIsTheMatchingOneOrFromExtraStore() throws Exception {
        X509Certificate2 cert = certificate("Signer", 44);
        X509Certificate2 other = certificate("Other", 45);
        byte[] enc = sign(cert, false);

        SignedCms bare = new SignedCms();
        bare.decode(withCertificates(enc)); // a message that embeds no certificate
        SignerInfo si = bare.getSignerInfos().get_Item(0);
        // With no embedded certificate, the signer info has none to return.
        assertNull(si.getCertificate());
        X509Certificate2Collection extra = new X509Certificate2Collection();
        extra.add(other);
        extra.add(cert);
        // A non-matching certificate comes first in extra, so the lookup has to match by issuer
        // and serial rather than take the first entry.
        si.checkSignature(extra, true);
        bare.checkSignature(extra, true);
        // An empty extra collection leaves no certificate to verify with, so the check throws.
        assertThrows(CryptographicException.class, () -> si.checkSignature(new X509Certificate2Collection(), true));

        SignedCms wrong = new SignedCms();
        wrong.decode(withCertificates(enc, other)); // embeds only a certificate of someone else
        // The only embedded certificate does not match the signer's issuer and serial, so no
        // certificate is returned.
        assertNull(wrong.getSignerInfos().get_Item(0).getCertificate());
    }

    @Test
    void signatureNotMadeWithCertificateKeyIsRefused() throws Exception {
        X509Certificate2 signer = certificate("Twin", 46);
        X509Certificate2 twin = certificate("Twin", 46); // same issuer and serial, other key
        SignedCms v = new SignedCms();
        v.decode(withCertificates(sign(signer, false), twin));
        SignerInfo si = v.getSignerInfos().get_Item(0);
        // Lookup by issuer and serial picks the twin, because the identifier alone cannot tell the
        // two apart; only the check with the twin's public key fails.
        assertEquals(twin, si.getCertificate());
        assertThrows(CryptographicException.class, () -> si.checkSignature(true));
        assertThrows(CryptographicException.class, () -> v.checkSignature(true));
    }

    @Test
    void fullVerificationChecksTheSignerCertificate(@TempDir Path dir) throws Exception {
        X509Certificate2 cert = certificate("Trusted", 47);
        SignedCms v = new SignedCms();
        v.decode(sign(cert, false));
        SignerInfo si = v.getSignerInfos().get_Item(0);
        v.checkSignature(true);
        assertThrows(CryptographicException.class, () -> v.checkSignature(false), "certificate in no trust store");
        assertThrows(CryptographicException.class, () -> si.checkSignature(false));

        // A JKS store holding the self-signed certificate as a trusted entry. Pointing
        // javax.net.ssl.trustStore at it is expected to make the false-mode checks below pass.
        KeyStore trusted = KeyStore.getInstance("JKS");
        trusted.load(null, null);
        trusted.setCertificateEntry("root", new JcaX509CertificateConverter().getCertificate(new X509CertificateHolder(cert.getRawData())));
        File file = dir.resolve("trust.jks").toFile();
        try (FileOutputStream out = new FileOutputStream(file)) { trusted.store(out, "changeit".toCharArray()); }
        // old keeps the previous value, so finally can restore or clear it; the property is
        // JVM-wide and would otherwise leak into other tests.
        String old = System.setProperty("javax.net.ssl.trustStore", file.getPath());
        try {
            v.checkSignature(false);
            si.checkSignature(false);
        } finally {
            if (old == null) System.clearProperty("javax.net.ssl.trustStore"); else System.setProperty("javax.net.ssl.trustStore", old);
        }
    }

    @Test
    void decodedEnvelopeKeepsVersionAndEncodesToTheMessage() throws Exception {
        X509Certificate2 cert = certificate("Again", 0x5e1);
        EnvelopedCms env = new EnvelopedCms(SubjectIdentifierType.SubjectKeyIdentifier, new ContentInfo(DATA));
        env.encrypt(new CmsRecipient(cert));
        byte[] enc = env.encode();
        EnvelopedCms dec = new EnvelopedCms();
        dec.decode(enc);
        // A recipient named by subject key identifier gives the EnvelopedData version 2.
        assertEquals(2, dec.getVersion());
        // Re-encoding a decoded message gives back the same bytes, both before and after decrypt.
        assertArrayEquals(enc, dec.encode());
        X509Certificate2Collection keys = new X509Certificate2Collection();
        keys.add(cert);
        dec.decrypt(keys);
        assertArrayEquals(DATA, dec.getContentInfo().getContent());
        assertArrayEquals(enc, dec.encode());
    }

    /**
     * Returns the first index where n occurs in h, or -1. Candidate starts run from 0 to h.length
     * - n.length, so a needle longer than the haystack gives -1 at once.
     */
    private static int indexOf(byte[] h, byte[] n) {
        outer:
        for (int i = 0; i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }
}
