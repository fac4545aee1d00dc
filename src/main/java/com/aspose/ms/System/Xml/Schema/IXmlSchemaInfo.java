package com.aspose.ms.System.Xml.Schema;

/**
 * What validation found out about a node.
 */
public interface IXmlSchemaInfo {
    /** 0 not known, 1 invalid, 2 valid. */
    int getValidity();

    boolean isDefault();

    boolean isNil();

    XmlSchemaSimpleType getMemberType();

    XmlSchemaType getSchemaType();

    XmlSchemaElement getSchemaElement();

    XmlSchemaAttribute getSchemaAttribute();
}
