/*
 * Numeric facet subclass whose constructor only stamps facet type code 3.
 */
package com.aspose.ms.System.Xml.Schema;

public class XmlSchemaMaxLengthFacet extends XmlSchemaNumericFacet {
    public XmlSchemaMaxLengthFacet() {
        setFacetType(3);
    }
}
