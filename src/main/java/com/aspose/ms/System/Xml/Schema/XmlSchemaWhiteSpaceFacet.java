package com.aspose.ms.System.Xml.Schema;

/**
 * The whiteSpace facet: the white space handling (preserve, replace or collapse).
 */
public class XmlSchemaWhiteSpaceFacet extends XmlSchemaFacet {
    public XmlSchemaWhiteSpaceFacet() {
        setFacetType(5);
    }
}
