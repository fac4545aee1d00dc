/*
 * Tests parts of the XML encryption and signature classes. Canonical text and whitespace nodes are
 * written through CanonicalizationDispatcher both to a string builder and to a hash. CipherData is
 * round-tripped in its CipherValue and CipherReference forms, and its malformed shapes are
 * refused. DSAKeyValue is written and read back. load parses a string into a fresh XmlDocument and
 * returns its root element, which is what the loadXml methods take.
 */
package com.aspose.ms.System.Security.Cryptography.Xml;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.System.Security.Cryptography.DSA;
import com.aspose.ms.System.Security.Cryptography.DSAParameters;
import com.aspose.ms.System.Security.Cryptography.SHA1;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** Canonical XML text and the CipherData, CipherReference and DSAKeyValue elements. */
class XmlEncTest {

    /**
     * Namespace of the XML encryption elements, used to build and compare the expected XML.
     */
    private static final String ENC = "http://www.w3.org/2001/04/xmlenc#";

    private static XmlElement load(String xml) {
        XmlDocument d = new XmlDocument();
        d.loadXml(xml);
        return d.getDocumentElement();
    }

    @Test
    void canonicalTextIsEscapedAndHashedAlike() {
        XmlDocument doc = new XmlDocument();
        XmlElement root = doc.createElement("root");
        doc.appendChild(root);
        XmlElement child = doc.createElement("child");
        root.appendChild(child);
        // The last constructor argument marks whether the node belongs to the canonicalized set;
        // the node built with false is missing from the expected output.
        child.appendChild(new CanonicalXmlText("a<b & c>\r\nd", doc, true));
        root.appendChild(new CanonicalXmlWhitespace("\r\n  ", doc, true));
        root.appendChild(new CanonicalXmlText("excluded", doc, false));
        msStringBuilder sb = new msStringBuilder();
        CanonicalizationDispatcher.write(doc, sb, 1, null);
        // In text, <, & and > become entities and \r becomes &#xD;. The whitespace node gets the
        // same \r treatment, so it adds "&#xD;\n  " at the end.
        assertEquals("a&lt;b &amp; c&gt;&#xD;\nd&#xD;\n  ", sb.toString());

        SHA1 sha = SHA1.create();
        CanonicalizationDispatcher.writeHash(doc, sha, 1, null);
        // writeHash feeds the canonical bytes into sha, and computeHash of an empty array finishes
        // that hash; the result must equal the SHA-1 of the UTF-8 string written above.
        assertArrayEquals(SHA1.create().computeHash(sb.toString().getBytes(StandardCharsets.UTF_8)), sha.computeHash(new byte[0]));
    }

    @Test
    void cipherValueRoundTrip() {
        String xml = new CipherData(new byte[]{1, 2, 3, 4, 5}).getXml().getOuterXml();
        // Bytes 1, 2, 3 encode as "AQID" and 4, 5 as "BAU=", giving "AQIDBAU=".
        assertEquals("<CipherData xmlns=\"" + ENC + "\"><CipherValue>AQIDBAU=</CipherValue></CipherData>", xml);
        CipherData back = new CipherData();
        // A line break and spaces inside the Base64 text are accepted on load.
        back.loadXml(load(xml.replace("AQIDBAU=", "AQID\n  BAU=")));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, back.getCipherValue());
        // A CipherData that holds a value refuses a reference, since it takes only one of the two
        // forms.
        assertThrows(CryptographicException.class, () -> back.setCipherReference(new CipherReference("#x")));
    }

    @Test
    void cipherReferenceReadsUriAndTransforms() {
        CipherData cd = new CipherData();
        cd.loadXml(load("<CipherData xmlns=\"" + ENC + "\"><CipherReference URI=\"http://example.com/data\"><Transforms>"
                + "<ds:Transform xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\" Algorithm=\"http://www.w3.org/2000/09/xmldsig#base64\"/>"
                + "</Transforms></CipherReference></CipherData>"));
        CipherReference ref = cd.getCipherReference();
        assertEquals("http://example.com/data", ref.getUri());
        // The one ds:Transform inside Transforms becomes the single entry of the chain.
        assertEquals(1, ref.getTransformChain().getCount());
        ref.setUri("http://example.com/other");
        // After setUri, the rebuilt XML carries the new URI; the assertion message prints the XML
        // if it does not.
        assertTrue(ref.getXml().getOuterXml().startsWith("<CipherReference URI=\"http://example.com/other\" xmlns=\"" + ENC + "\">"),
                ref.getXml().getOuterXml());
        // A reference with no transforms is written as an empty CipherReference element.
        assertEquals("<CipherData xmlns=\"" + ENC + "\"><CipherReference URI=\"#id\" /></CipherData>",
                new CipherData(new CipherReference("#id")).getXml().getOuterXml());
    }

    @Test
    void malformedCipherDataIsRefused() {
        // Refused: neither a value nor a reference, both at once, a reference without URI, and
        // getXml on an empty CipherData.
        assertThrows(CryptographicException.class, () -> new CipherData().loadXml(load("<CipherData xmlns=\"" + ENC + "\"/>")));
        assertThrows(CryptographicException.class, () -> new CipherData().loadXml(load("<CipherData xmlns=\"" + ENC + "\">"
                + "<CipherValue>AQ==</CipherValue><CipherReference URI=\"#a\"/></CipherData>")));
        assertThrows(CryptographicException.class, () -> new CipherData().loadXml(load("<CipherData xmlns=\"" + ENC + "\">"
                + "<CipherReference/></CipherData>")));
        assertThrows(CryptographicException.class, () -> new CipherData().getXml());
    }

    @Test
    void dsaKeyValueRoundTripAndChecks() {
        DSAKeyValue kv = new DSAKeyValue();
        String xml = kv.getXml().getOuterXml();
        String dsig = "http://www.w3.org/2000/09/xmldsig#";
        assertTrue(xml.startsWith("<KeyValue xmlns=\"" + dsig + "\"><DSAKeyValue><P>"), xml);
        // the same key as a signature writes it, with the ds prefix
        String prefixed = xml.replace("<KeyValue xmlns=", "<ds:KeyValue xmlns:ds=").replace("</KeyValue>", "</ds:KeyValue>")
                .replaceAll("<(/?)(DSAKeyValue|P|Q|G|Y|J)>", "<$1ds:$2>");
        // back starts from another DSA.create() key, so equal parameters after loadXml show that
        // the loaded values replaced it.
        DSAKeyValue back = new DSAKeyValue(DSA.create());
        back.loadXml(load(prefixed));
        // false leaves out the private part, so only public values are compared.
        DSAParameters p1 = kv.getKey().exportParameters(false), p2 = back.getKey().exportParameters(false);
        assertArrayEquals(p1.P, p2.P);
        assertArrayEquals(p1.Q, p2.Q);
        assertArrayEquals(p1.G, p2.G);
        assertArrayEquals(p1.Y, p2.Y);

        // Refused: a KeyValue in another namespace, a DSAKeyValue with only P, and one with P and
        // Y but neither Q nor G.
        assertThrows(CryptographicException.class, () -> back.loadXml(load("<KeyValue xmlns=\"urn:other\"/>")));
        assertThrows(CryptographicException.class, () -> back.loadXml(load("<KeyValue xmlns=\"" + dsig + "\"><DSAKeyValue><P>AQ==</P></DSAKeyValue></KeyValue>")));
        assertThrows(CryptographicException.class, () -> back.loadXml(load("<KeyValue xmlns=\"" + dsig + "\"><DSAKeyValue><P>AQ==</P><Y>AQ==</Y></DSAKeyValue></KeyValue>")));
    }
}
