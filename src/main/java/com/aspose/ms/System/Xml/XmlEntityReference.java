/*
 * Node for an entity reference kept unexpanded: it reports the EntityReference node type, counts
 * as a container that may hold children, and clones by name only.
 */
package com.aspose.ms.System.Xml;

/**
 * An unexpanded entity reference.
 */
public class XmlEntityReference extends XmlNode {
    private final String name;

    public XmlEntityReference(String name, XmlDocument doc) {
        super(doc);
        this.name = name;
    }

    @Override
    public int getNodeType() {
        return XmlNodeType.EntityReference;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    boolean isContainer() {
        return true;
    }

    @Override
    public XmlNode cloneNode(boolean deep) {
        // The deep flag is not read, so the clone is a fresh reference with the same name from the
        // owner document, and no children are copied.
        return ownerDocument.createEntityReference(name);
    }
}
