package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNamespaceManager;
import com.aspose.ms.System.Xml.XmlNode;

import java.util.Arrays;

/**
 * Represents the &lt;CipherData&gt; element.
 *
 */
public final class CipherData {

    /**
     * Stays null until the first loadXml; each setter clears it so getXml rebuilds from current
     * state.
     */
    private XmlElement _cachedXml = null;
    private CipherReference _cipherReference = null;
    private byte[] _cipherValue = null;

    /**
     * Initializes a new instance of the CipherData class.
     *
     */
    public CipherData() {
    }

    /**
     * Initializes a new instance of the CipherData class to a specified array of bytes.
     *
     * @param cipherValue The array of bytes to encapsulate. This array is initialized with the
     * encrypted value.
     * @throws ArgumentNullException The <b>cipherValue</b> parameter is <b>null</b>.
     */
    public CipherData(byte[] cipherValue) {
        // Goes through the setter so the null check and the defensive copy apply here too.
        this.setCipherValue(cipherValue);
    }

    /**
     * Initializes a new instance of the CipherData class to a specified CipherReference
     * object.
     *
     * @param cipherReference The CipherReference object to encapsulate.
     */
    public CipherData(CipherReference cipherReference) {
        this.setCipherReference(cipherReference);
    }

    /**
     * The cache is valid only when an element was loaded and no setter has run since.
     */
    private boolean getCacheValid() {
        return this._cachedXml != null;
    }

    /**
     * Gets and sets the CipherReference object.
     *
     * @throws CryptographicException When the CipherReference object or CipherValue is set. Only
     * one type of object or one type of value is permitted at a time.
     */
    public final CipherReference getCipherReference() {
        return this._cipherReference;
    }

    /**
     * A value and a reference are mutually exclusive; once a cipher value is set, setting a
     * reference throws.
     */
    public final void setCipherReference(CipherReference value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (this.getCipherValue() != null) {
            throw new CryptographicException("A Cipher Data element should have either a CipherValue or a CipherReference element.");
        }

        this._cipherReference = value;
        this._cachedXml = null;
    }

    /**
     * Gets and sets the encrypted data represented by the encapsulated array of bytes.
     *
     * @see CipherData#setCipherValue(byte[])
     * @throws ArgumentNullException The <b>value</b> parameter is <b>null</b>.
     * @throws CryptographicException When the CipherReference object or CipherValue is set. Only
     * one type of object or one type of value is permitted at a time.
     */
    public final byte[] getCipherValue() {
        return this._cipherValue;
    }

    /**
     * Rejects null and refuses when a reference is already present.
     */
    public final void setCipherValue(byte[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (this.getCipherReference() != null) {
            throw new CryptographicException("A Cipher Data element should have either a CipherValue or a CipherReference element.");
        }

        // Stores a copy, so later changes to the caller's array do not alter this object.
        this._cipherValue = Arrays.copyOf(value, value.length);
        this._cachedXml = null;
    }

    /**
     * @throws CryptographicException When the CipherReference object or CipherValue is not set.
     * Only one type of object or one type of value is expected.
     */
    public final XmlElement getXml() {
        // A loaded element is returned as is, keeping its exact original form.
        if (this.getCacheValid()) {
            return this._cachedXml;
        } else {
            // Whitespace is preserved so a freshly built element is not altered by the document.
            XmlDocument document = new XmlDocument();
            document.setPreserveWhitespace(true);
            return this.getXml(document);
        }
    }

    /**
     * @throws CryptographicException When the CipherReference object or CipherValue is not set.
     * Only one type of object or one type of value is expected.
     */
    public final XmlElement getXml(XmlDocument document) {
        // Builds a new element every call and never fills the cache.
        XmlElement cipherDataElement = document.createElement("CipherData", "http://www.w3.org/2001/04/xmlenc#");

        if (this.getCipherValue() != null) {
            XmlElement cipherValueElement = document.createElement("CipherValue", "http://www.w3.org/2001/04/xmlenc#");
            cipherValueElement.appendChild(document.createTextNode(Convert.toBase64String(this.getCipherValue())));
            cipherDataElement.appendChild(cipherValueElement);
        } else if (this.getCipherReference() != null) {
            cipherDataElement.appendChild(this.getCipherReference().getXml_CipherReference_New(document));
        } else {
            // Neither a value nor a reference is set, so there is nothing valid to emit.
            throw new CryptographicException("A Cipher Data element should have either a CipherValue or a CipherReference element.");
        }

        return cipherDataElement;
    }

    /**
     * @throws ArgumentNullException The <b>value</b> parameter is <b>null</b>.
     * @throws CryptographicException When the Cipher Data element does not have a CipherValue or a
     * CipherReference element.
     */
    public final void loadXml(XmlElement value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // Prefix enc is bound locally so the XPath matches the xmlenc namespace whatever prefix
        // the input uses.
        XmlNamespaceManager nsm = new XmlNamespaceManager(value.getOwnerDocument().getNameTable());
        nsm.addNamespace("enc", "http://www.w3.org/2001/04/xmlenc#");

        XmlNode cipherValueNode = value.selectSingleNode("enc:CipherValue", nsm);
        XmlNode cipherReferenceNode = value.selectSingleNode("enc:CipherReference", nsm);

        if (cipherValueNode != null) {
            if (cipherReferenceNode != null) {
                // Having both children is rejected, as is having neither.
                throw new CryptographicException("A Cipher Data element should have either a CipherValue or a CipherReference element.");
            }
            // Whitespace is stripped first so wrapped or indented base64 still decodes.
            this._cipherValue = Convert.fromBase64String(Utils.discardWhiteSpaces(cipherValueNode.getInnerText()));
        } else if (cipherReferenceNode != null) {
            this._cipherReference = new CipherReference();
            this._cipherReference.loadXml((XmlElement) cipherReferenceNode);
        } else {
            throw new CryptographicException("A Cipher Data element should have either a CipherValue or a CipherReference element.");
        }

        // Caching the input makes getXml return this same element until a setter runs.
        this._cachedXml = value;
    }
}
