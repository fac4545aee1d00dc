/*
 * Abstract base shared by the length facets; it adds nothing beyond XmlSchemaFacet.
 */
package com.aspose.ms.System.Xml.Schema;

public abstract class XmlSchemaNumericFacet extends XmlSchemaFacet {
}
