/*
 * Wraps a DSA key as a KeyInfo clause and converts it both ways to the XML-DSig KeyValue form.
 * getXml exports the key's parameters and writes a KeyValue element. That element holds a
 * DSAKeyValue child with base64 elements P, Q, G and Y, an optional J, and a Seed and PgenCounter
 * pair. loadXml checks the same structure, decodes the elements and imports them into the current
 * key. Because it imports into getKey(), a key must already be present, either from DSA.create()
 * in the no-argument constructor or from the caller.
 */
package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.System.Security.Cryptography.DSA;
import com.aspose.ms.System.Security.Cryptography.DSAParameters;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNamespaceManager;
import com.aspose.ms.System.Xml.XmlNode;

public class DSAKeyValue extends KeyInfoClause {
    private DSA _key;
    private static final String KeyValueElementName = "KeyValue";
    private static final String DSAKeyValueElementName = "DSAKeyValue";
    private static final String PElementName = "P";
    private static final String QElementName = "Q";
    private static final String GElementName = "G";
    private static final String JElementName = "J";
    private static final String YElementName = "Y";
    private static final String SeedElementName = "Seed";
    private static final String PgenCounterElementName = "PgenCounter";

    public DSAKeyValue() {
        // A fresh key is created so that loadXml has an instance to import parameters into.
        this._key = DSA.create();
    }

    public DSAKeyValue(DSA key) {
        // The key is stored as given, with no null check; setKey behaves the same way.
        this._key = key;
    }

    public final DSA getKey() {
        return this._key;
    }

    public final void setKey(DSA value) {
        this._key = value;
    }

    public XmlElement getXml() {
        // Each call builds a new element in a new whitespace-preserving document, and nothing is
        // cached, so later changes to the key show in the next call.
        XmlDocument xmlDocument = new XmlDocument();
        xmlDocument.setPreserveWhitespace(true);
        return this.getXml(xmlDocument);
    }

    public XmlElement getXml(XmlDocument xmlDocument) {
        // Only P, Q, G, Y, J, Seed and Counter of the exported copy are written below, and no
        // other field of it is read.
        DSAParameters dsaParams = this._key.exportParameters(false).Clone();
        XmlElement keyValueElement = xmlDocument.createElement("KeyValue", "http://www.w3.org/2000/09/xmldsig#");
        XmlElement dsaKeyValueElement = xmlDocument.createElement("DSAKeyValue", "http://www.w3.org/2000/09/xmldsig#");
        XmlElement pElement = xmlDocument.createElement("P", "http://www.w3.org/2000/09/xmldsig#");
        // P, Q, G and Y are written without null checks, unlike J and Seed, so the key's export
        // must supply all four.
        pElement.appendChild(xmlDocument.createTextNode(Convert.toBase64String(dsaParams.P)));
        dsaKeyValueElement.appendChild(pElement);
        XmlElement qElement = xmlDocument.createElement("Q", "http://www.w3.org/2000/09/xmldsig#");
        qElement.appendChild(xmlDocument.createTextNode(Convert.toBase64String(dsaParams.Q)));
        dsaKeyValueElement.appendChild(qElement);
        XmlElement gElement = xmlDocument.createElement("G", "http://www.w3.org/2000/09/xmldsig#");
        gElement.appendChild(xmlDocument.createTextNode(Convert.toBase64String(dsaParams.G)));
        dsaKeyValueElement.appendChild(gElement);
        XmlElement yElement = xmlDocument.createElement("Y", "http://www.w3.org/2000/09/xmldsig#");
        yElement.appendChild(xmlDocument.createTextNode(Convert.toBase64String(dsaParams.Y)));
        dsaKeyValueElement.appendChild(yElement);
        // jElement is reused as a scratch variable for the J, Seed and PgenCounter elements.
        XmlElement jElement;
        if (dsaParams.J != null) {
            jElement = xmlDocument.createElement("J", "http://www.w3.org/2000/09/xmldsig#");
            jElement.appendChild(xmlDocument.createTextNode(Convert.toBase64String(dsaParams.J)));
            dsaKeyValueElement.appendChild(jElement);
        }

        // Seed and PgenCounter are written together or not at all, which matches the pairing rule
        // that loadXml enforces.
        if (dsaParams.Seed != null) {
            jElement = xmlDocument.createElement("Seed", "http://www.w3.org/2000/09/xmldsig#");
            jElement.appendChild(xmlDocument.createTextNode(Convert.toBase64String(dsaParams.Seed)));
            dsaKeyValueElement.appendChild(jElement);
            jElement = xmlDocument.createElement("PgenCounter", "http://www.w3.org/2000/09/xmldsig#");
            // The int Counter becomes bytes through Utils.convertIntToByteArray and then base64;
            // loadXml reverses this with Utils.convertByteArrayToInt.
            jElement.appendChild(xmlDocument.createTextNode(Convert.toBase64String(Utils.convertIntToByteArray(dsaParams.Counter))));
            dsaKeyValueElement.appendChild(jElement);
        }

        // The DSAKeyValue element is wrapped in KeyValue, which is the root element that loadXml
        // requires.
        keyValueElement.appendChild(dsaKeyValueElement);
        return keyValueElement;
    }

    public void loadXml(XmlElement value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        } else if (!"KeyValue".equals(value.getLocalName()) || !"http://www.w3.org/2000/09/xmldsig#".equals(value.getNamespaceURI())) {
            throw new CryptographicException(StringExtensions.format("Root element must be {0} element in namepsace {1}", new Object[]{"KeyValue", "http://www.w3.org/2000/09/xmldsig#"}));
        } else {
            // The prefix dsig is bound only in this namespace manager, so elements match by
            // namespace URI whatever prefix the document itself uses.
            String xmlDsigNamespacePrefix = "dsig";
            XmlNamespaceManager xmlNamespaceManager = new XmlNamespaceManager(value.getOwnerDocument().getNameTable());
            xmlNamespaceManager.addNamespace("dsig", "http://www.w3.org/2000/09/xmldsig#");
            XmlNode dsaKeyValueElement = value.selectSingleNode(StringExtensions.format("{0}:{1}", new Object[]{"dsig", "DSAKeyValue"}), xmlNamespaceManager);
            if (dsaKeyValueElement == null) {
                throw new CryptographicException(StringExtensions.format("{0} must contain child element {1}", new Object[]{"KeyValue", "DSAKeyValue"}));
            } else {
                // Y is the only mandatory component; it is checked before any other child is
                // looked up.
                XmlNode yNode = dsaKeyValueElement.selectSingleNode(StringExtensions.format("{0}:{1}", new Object[]{"dsig", "Y"}), xmlNamespaceManager);
                if (yNode == null) {
                    throw new CryptographicException(StringExtensions.format("{0} is missing", new Object[]{"Y"}));
                } else {
                    XmlNode pNode = dsaKeyValueElement.selectSingleNode(StringExtensions.format("{0}:{1}", new Object[]{"dsig", "P"}), xmlNamespaceManager);
                    XmlNode qNode = dsaKeyValueElement.selectSingleNode(StringExtensions.format("{0}:{1}", new Object[]{"dsig", "Q"}), xmlNamespaceManager);
                    // P and Q must appear together or not at all; G and J are optional and are not
                    // checked against the others.
                    if (pNode == null && qNode != null || pNode != null && qNode == null) {
                        throw new CryptographicException(StringExtensions.format("{0} and {1} can only occour in combination", new Object[]{"P", "Q"}));
                    } else {
                        XmlNode gNode = dsaKeyValueElement.selectSingleNode(StringExtensions.format("{0}:{1}", new Object[]{"dsig", "G"}), xmlNamespaceManager);
                        XmlNode jNode = dsaKeyValueElement.selectSingleNode(StringExtensions.format("{0}:{1}", new Object[]{"dsig", "J"}), xmlNamespaceManager);
                        XmlNode seedNode = dsaKeyValueElement.selectSingleNode(StringExtensions.format("{0}:{1}", new Object[]{"dsig", "Seed"}), xmlNamespaceManager);
                        XmlNode pgenCounterNode = dsaKeyValueElement.selectSingleNode(StringExtensions.format("{0}:{1}", new Object[]{"dsig", "PgenCounter"}), xmlNamespaceManager);
                        // Seed and PgenCounter form a second pair with the same both-or-neither
                        // rule.
                        if (seedNode == null && pgenCounterNode != null || seedNode != null && pgenCounterNode == null) {
                            throw new CryptographicException(StringExtensions.format("{0} and {1} can only occur in combination", new Object[]{"Seed", "PgenCounter"}));
                        } else {
                            try {
                                DSAParameters parameters = new DSAParameters();
                                // Missing optional elements become null fields rather than empty
                                // arrays.
                                parameters.P = pNode != null ? Convert.fromBase64String(pNode.getInnerText()) : null;
                                parameters.Q = qNode != null ? Convert.fromBase64String(qNode.getInnerText()) : null;
                                parameters.G = gNode != null ? Convert.fromBase64String(gNode.getInnerText()) : null;
                                parameters.Y = Convert.fromBase64String(yNode.getInnerText());
                                parameters.J = jNode != null ? Convert.fromBase64String(jNode.getInnerText()) : null;
                                parameters.Seed = seedNode != null ? Convert.fromBase64String(seedNode.getInnerText()) : null;
                                // An absent PgenCounter leaves Counter at 0, and this case only
                                // arises when Seed is absent too.
                                parameters.Counter = pgenCounterNode != null ? Utils.convertByteArrayToInt(Convert.fromBase64String(pgenCounterNode.getInnerText())) : 0;
                                // Importing into the existing key changes that key in place, so
                                // any other holder of the same DSA instance sees the new
                                // parameters.
                                this.getKey().importParameters(parameters);
                            } catch (RuntimeException ex) {
                                // Runtime failures from base64 decoding, counter conversion or
                                // importParameters are all reported as one CryptographicException,
                                // with the cause kept as the inner exception.
                                throw new CryptographicException("An error occurred parsing the key components", ex);
                            }
                        }
                    }
                }
            }
        }
    }
}
