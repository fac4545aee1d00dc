/*
 * Facet subclass whose constructor only stamps facet type code 8 through setFacetType.
 */
package com.aspose.ms.System.Xml.Schema;

public class XmlSchemaMinInclusiveFacet extends XmlSchemaFacet {
    public XmlSchemaMinInclusiveFacet() {
        setFacetType(8);
    }
}
