package com.aspose.slides;

/**
 * The text of a chart title, data label or trend line label (c:tx): rich text (c:rich) read into
 * a text frame, or a string reference (c:strRef), kept as read.
 */
class ChartText
{
	static String elementName = "tx";
	/** ChartDataLabel's name for elementName. */
	static String ELEMENT_NAME = elementName;

	TextFrameEx textFrame = new TextFrameEx(null);
	XmlElement stringReference;

	/**
	 * Reads the tx child of element.
	 */
	void read(XmlElement element)
	{
		XmlElement tx = element.getChildElement(elementName, element.getNamespaceURI());
		stringReference = tx.getChildElement(StringReference.ELEMENT_NAME, tx.getNamespaceURI());
		textFrame.readXml(tx, "rich", tx.getNamespaceURI());
	}

	/**
	 * Adds a tx child to element: the string reference read, or else the text frame as c:rich.
	 */
	void write(XmlElement element)
	{
		XmlElement tx = element.appendChildElement(elementName, element.getNamespaceURI());
		if (stringReference != null)
			tx.appendChild(stringReference);
		else
			textFrame.writeXml(tx, "rich", tx.getNamespaceURI());
	}

	// The names TrendlineLabel and ChartDataLabel call read and write by.
	void readXml(XmlElement element) { read(element); }
	void writeXml(XmlElement element) { write(element); }
}
