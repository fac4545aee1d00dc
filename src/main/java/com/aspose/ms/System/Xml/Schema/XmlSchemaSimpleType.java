package com.aspose.ms.System.Xml.Schema;

/**
 * A simple type: text content restricted by a datatype.
 */
public class XmlSchemaSimpleType extends XmlSchemaType {
    private XmlSchemaObject content;

    public XmlSchemaObject getContent() {
        return content;
    }

    public void setContent(XmlSchemaObject value) {
        content = value;
    }
}
