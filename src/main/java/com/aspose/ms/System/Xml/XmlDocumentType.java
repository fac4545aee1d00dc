/*
 * Stores a document type declaration's name, public and system identifiers, and internal subset as
 * values fixed at construction, and reports itself read-only. cloneNode asks the owner document
 * for an equal node and ignores deep. XmlDomWriter chooses the PUBLIC, SYSTEM or bare form from
 * which of the identifiers are null.
 */
package com.aspose.ms.System.Xml;

/**
 * The document type declaration.
 */
public class XmlDocumentType extends XmlNode {
    private final String name;
    private final String publicId;
    private final String systemId;
    private final String internalSubset;

    public XmlDocumentType(String name, String publicId, String systemId, String internalSubset, XmlDocument doc) {
        super(doc);
        this.name = name;
        this.publicId = publicId;
        this.systemId = systemId;
        this.internalSubset = internalSubset;
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.DocumentType;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getPublicId() {
        return publicId;
    }

    public String getSystemId() {
        return systemId;
    }

    public String getInternalSubset() {
        return internalSubset;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        return ownerDocument.createDocumentType(name, publicId, systemId, internalSubset);
    }
}
