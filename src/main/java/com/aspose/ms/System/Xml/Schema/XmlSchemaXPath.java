package com.aspose.ms.System.Xml.Schema;

import com.aspose.ms.System.Xml.Serialization.XmlAttributeAttribute;

/**
 * The selector or field of an identity constraint: an XPath expression.
 */
public class XmlSchemaXPath extends XmlSchemaAnnotated {
    private String xpath;

    @XmlAttributeAttribute(attributeName = "xpath")
    public String getXPath() {
        return xpath;
    }

    @XmlAttributeAttribute(attributeName = "xpath")
    public void setXPath(String value) {
        xpath = value;
    }
}
