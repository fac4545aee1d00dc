/*
 * Facet subclass whose constructor only stamps facet type code 7 through setFacetType.
 */
package com.aspose.ms.System.Xml.Schema;

public class XmlSchemaMinExclusiveFacet extends XmlSchemaFacet {
    public XmlSchemaMinExclusiveFacet() {
        setFacetType(7);
    }
}
