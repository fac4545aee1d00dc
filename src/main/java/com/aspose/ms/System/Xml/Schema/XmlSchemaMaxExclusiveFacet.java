/*
 * Facet subclass whose constructor only stamps facet type code 9 through setFacetType.
 */
package com.aspose.ms.System.Xml.Schema;

public class XmlSchemaMaxExclusiveFacet extends XmlSchemaFacet {
    public XmlSchemaMaxExclusiveFacet() {
        setFacetType(9);
    }
}
