package com.aspose.slides;

/**
 * A chart number literal (c:numLit): values given in the chart itself rather than by a formula
 * (format code, point count, points), kept as read.
 */
class NumberLiteral
{
	static String ELEMENT_NAME = "numLit";

	XmlElement literal;

	/**
	 * Reads the numLit child of element.
	 */
	void read(XmlElement element)
	{
		literal = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI());
	}

	void write(XmlElement element)
	{
		if (literal != null)
			element.appendChild(literal);
	}
}
