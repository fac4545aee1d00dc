/*
 * Maps a config item element's name and type attributes, both under the element's own namespace.
 * Type is a byte code resolved against TYPE_VALUES, with 5 passed as the default when the
 * attribute is absent.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class ConfigItemElement extends OdfElement {
    static final AttributeNameList TYPE_VALUES = new AttributeNameList(new String[]{"boolean", "short", "int", "long", "double",
            "string", "date-time", "base64Binary"});
    static final String ELEMENT_NAME = "config-item";

    public ConfigItemElement(String prefix, String namespaceUri, String name, XmlDocument own) {
        super(prefix, namespaceUri, name, own);
    }

    public String getName() {
        // Uses getAttribute with no fallback, unlike the other getters, so a missing name yields
        // whatever that base method returns.
        return getAttribute("name", getNamespaceURI());
    }

    public void setName(String value) {
        setStringAttribute("name", getNamespaceURI(), value);
    }

    public byte getType() {
        return (byte) getEnumAttribute(TYPE_VALUES, "type", getNamespaceURI(), 5);
    }

    public void setType(byte value) {
        setEnumAttribute(TYPE_VALUES, "type", getNamespaceURI(), value);
    }
}
