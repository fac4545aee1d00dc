package com.aspose.slides;

/**
 * A chart series' name (c:tx): a string reference (c:strRef, its formula and cache) or the text
 * itself (c:v).
 */
class SeriesText
{
	static String ELEMENT_NAME = "tx";

	StringReference textRef;
	/** The name's text: c:v, or the first cached string of the reference. */
	XmlElement text;

	/**
	 * Reads the tx child of ser.
	 */
	void read(XmlElement ser)
	{
		XmlElement tx = ser.getChildElement(ELEMENT_NAME, ser.getNamespaceURI());
		if (tx.getChildElement(StringReference.ELEMENT_NAME, tx.getNamespaceURI()) != null)
		{
			textRef = new StringReference();
			textRef.read(tx);
		}
		text = tx.getChildElement("v", tx.getNamespaceURI());
		if (text == null && textRef != null && textRef.strCache != null && textRef.strCache.points.size() > 0)
			text = ((StringPoint) textRef.strCache.points.get_Item(0)).element;
	}

	/**
	 * Adds a tx child to ser: the reference when there is one, or else the text.
	 */
	void write(XmlElement ser)
	{
		XmlElement tx = ser.appendChildElement(ELEMENT_NAME, ser.getNamespaceURI());
		if (textRef != null)
			textRef.write(tx);
		else if (text != null)
			tx.appendChild(text);
	}
}
