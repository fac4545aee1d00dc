package com.aspose.slides;

/**
 * A chart string literal (c:strLit): strings given in the chart itself rather than by a formula,
 * read into a StringCache (point count and points).
 */
class StringLiteral
{
	static String ELEMENT_NAME = "strLit";

	StringCache literal;

	/**
	 * Reads the strLit child of element.
	 */
	void read(XmlElement element)
	{
		literal = new StringCache();
		literal.read(element.getChildElement(ELEMENT_NAME, element.getNamespaceURI()));
	}

	void write(XmlElement element)
	{
		literal.write(element, ELEMENT_NAME);
	}
}
