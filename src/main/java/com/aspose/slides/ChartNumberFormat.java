package com.aspose.slides;

/**
 * The number format of a chart label (c:numFmt): its format code and whether it follows the
 * format of the source data (sourceLinked: -1 absent, 0 false, 1 true).
 */
class ChartNumberFormat
{
	static String elementName = "numFmt";

	String formatCode;
	byte sourceLinked = -1;

	/**
	 * Reads the numFmt child of element.
	 */
	void readXml(XmlElement element)
	{
		XmlElement numFmt = element.getChildElement(elementName, element.getNamespaceURI());
		formatCode = numFmt.getStringAttribute("formatCode", "", "");
		sourceLinked = numFmt.getTriStateAttribute("sourceLinked", "");
	}

	void writeXml(XmlElement element)
	{
		XmlElement numFmt = element.appendChildElement(elementName, element.getNamespaceURI());
		numFmt.setStringAttribute("formatCode", "", formatCode);
		numFmt.setTriStateAttribute("sourceLinked", "", sourceLinked);
	}
}
