package com.aspose.ms.System.Xml.Schema;

/**
 * <p>Represents the length element (http://www.w3.org/2001/XMLSchema)
 * used to restrict the content of a simple type to a specific length.</p>
 */
public class XmlSchemaLengthFacet extends XmlSchemaNumericFacet {
	/**
	 * <p>Initializes a new instance of the <see cref="T:System.Xml.Schema.XmlSchemaLengthFacet"></see> class.</p>
	 */
	public XmlSchemaLengthFacet() {
		// Marks this facet as length; the kind code is 1.
		setFacetType(1);
	}
}
