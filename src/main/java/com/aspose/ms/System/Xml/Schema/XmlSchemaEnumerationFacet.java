package com.aspose.ms.System.Xml.Schema;

/**
 * The enumeration facet: a value the simple type may take.
 */
public class XmlSchemaEnumerationFacet extends XmlSchemaFacet {
    public XmlSchemaEnumerationFacet() {
        setFacetType(6);
    }
}
