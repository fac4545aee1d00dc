/*
 * Wraps a page-layout element in an XML document, reading and writing its name and its page-usage
 * attribute in the element's own namespace.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class PageLayout extends OdfElement{

    public PageLayout(String localName, String qName, String namespaceUri, XmlDocument document) {
        super(localName, qName, namespaceUri, document);
    }


    static final AttributeNameList PAGE_USAGE_VALUES = new AttributeNameList(new String[]
           {
                   "all",
                   "left",
                   "right",
                   "mirrored"
            });

    static final String PAGE_LAYOUT_TAG = "page-layout";

    public String getName() {
        // Passes "" to getAttributeOrDefault as the fallback for when no name is set.
        return getAttributeOrDefault("name", getNamespaceURI(), "");
    }

    public void setName(String value) {
        setAttribute("name", getNamespaceURI(), value);
    }

    public byte getPageUsage() {
        // The result is what getEnumAttribute gives for PAGE_USAGE_VALUES, ordered all, left,
        // right, mirrored, with 0 passed as the default and the value cast to byte.
        return (byte)getEnumAttribute(PAGE_USAGE_VALUES, "page-usage", getNamespaceURI(), 0);
    }

    public void setPageUsage(byte value) {
        setEnumAttribute(PAGE_USAGE_VALUES, "page-usage", getNamespaceURI(), value);
    }
}
