package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNamespaceManager;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.lang.Operators;

/**
 * Represents the &lt;CipherReference&gt; element.
 *
 */
public final class CipherReference extends EncryptedReference {

    /**
     * The encrypted data.
     */
    private byte[] _cipherValue;

    /**
     * Initializes a new instance of the CipherReference class.
     *
     */
    public CipherReference() {
        // Every constructor sets the reference type, since building XML throws when it is null.
        this.setReferenceType("CipherReference");
    }

    /**
     * Initializes a new instance of the CipherReference class to a specified Uniform Resource
     * Identifier (URI).
     *
     * @param uri The URI to use in constructing the CipherReference object.
     */
    public CipherReference(String uri) {
        super(uri);
        this.setReferenceType("CipherReference");
    }

    /**
     * Initializes a new instance of the CipherReference class to a specified Uniform Resource
     * Identifier (URI).
     *
     * @param uri The URI to use in constructing the CipherReference object.
     * @param transformChain The TransformChain object used by the Transform object to transform the
     * CipherReference data.
     */
    public CipherReference(String uri, TransformChain transformChain) {
        super(uri, transformChain);
        this.setReferenceType("CipherReference");
    }

    /**
     * Gets or sets the encrypted data.
     *
     */
    public final byte[] get_CipherValue() {
        // The stored bytes are returned only while the cached element is valid; otherwise the
        // result is null.
        if (!this.getCacheValid()) {
            return null;
        }
        return this._cipherValue;
    }

    public final void set_CipherValue(byte[] value) {
        this._cipherValue = value;
    }

    /**
     * Gets the XML representation of the CipherReference object.
     *
     * @return An XmlElement object represing the named CipherReference.
     */
    @Override
    public XmlElement getXml() {
        // Returns the loaded element when one is cached; otherwise builds a fresh one.
        if (this.getCacheValid()) {
            return this._cachedXml;
        } else {
            XmlDocument document = new XmlDocument();
            document.setPreserveWhitespace(true);
            return this.getXml_CipherReference_New(document);
        }
    }

    /**
     * Gets the XML representation of the named CipherReference object, using the specified
     * XmlDocument object.
     *
     * @param document The XmlDocument object to use in constructing the XML representation.
     * @return An XmlElement object that represents the named CipherReference.
     * @throws CryptographicException If the reference type that represents the CipheData element
     * is <b>null</b>.
     */
    public final XmlElement getXml_CipherReference_New(XmlDocument document) {
        if (this.getReferenceType() == null) {
            throw new CryptographicException("The Reference type must be set in an EncryptedReference object.");
        }

        XmlElement referenceElement = document.createElement(this.getReferenceType(), "http://www.w3.org/2001/04/xmlenc#");

        // The URI attribute is left out when the URI is null or empty.
        if (!StringExtensions.isNullOrEmpty(this.getUri())) {
            referenceElement.setAttribute("URI", this.getUri());
        }

        // An empty transform chain adds no Transforms child.
        if (this.getTransformChain().getCount() > 0) {
            referenceElement.appendChild(this.getTransformChain().getXml(document, "http://www.w3.org/2001/04/xmlenc#"));
        }

        return referenceElement;
    }

    /**
     * Loads a CipherReference state from an XML element.
     *
     * @param value The XML element to load the CipherReference state from.
     * @throws ArgumentNullException When the <b>value</b> parameter is <b>null</b>.
     * @throws CryptographicException When there is no Uri attribute for a CipherReference element.
     */
    @Override
    public void loadXml(XmlElement value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // The reference type is taken from the element's local name, so the prefix does not
        // matter.
        this.setReferenceType(value.getLocalName());

        // A URI is required; without it loading fails.
        String uri = Utils.getAttribute(value, "URI", "http://www.w3.org/2001/04/xmlenc#");
        if (uri != null) {
            this.setUri(uri);

            XmlNamespaceManager nsm = new XmlNamespaceManager(value.getOwnerDocument().getNameTable());
            nsm.addNamespace("enc", "http://www.w3.org/2001/04/xmlenc#");

            XmlNode transformsNode = value.selectSingleNode("enc:Transforms", nsm);
            if (transformsNode != null) {
                // The Transforms child is looked up in the xmlenc namespace.
                this.getTransformChain().loadXml(Operators.as(transformsNode, XmlElement.class));
            }

            // The element is cached only after a successful load.
            this._cachedXml = value;
        } else {
            throw new CryptographicException("A Uri attribute is required for a CipherReference element.");
        }
    }
}
