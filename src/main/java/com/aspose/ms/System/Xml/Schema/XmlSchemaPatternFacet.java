package com.aspose.ms.System.Xml.Schema;

/**
 * The pattern facet: a regular expression the text of the simple type must match.
 */
public class XmlSchemaPatternFacet extends XmlSchemaFacet {
    public XmlSchemaPatternFacet() {
        setFacetType(4);
    }
}
