/*
 * Numeric facet subclass whose constructor only stamps facet type code 2.
 */
package com.aspose.ms.System.Xml.Schema;

public class XmlSchemaMinLengthFacet extends XmlSchemaNumericFacet {
    public XmlSchemaMinLengthFacet() {
        setFacetType(2);
    }
}
