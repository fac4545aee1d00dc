/*
 * Facet subclass whose constructor only stamps facet type code 10 through setFacetType.
 */
package com.aspose.ms.System.Xml.Schema;

public class XmlSchemaMaxInclusiveFacet extends XmlSchemaFacet {
    public XmlSchemaMaxInclusiveFacet() {
        setFacetType(10);
    }
}
