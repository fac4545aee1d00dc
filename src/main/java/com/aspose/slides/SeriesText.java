package com.aspose.slides;

/**
 * A chart series' name (c:tx): a string reference (c:strRef, its formula and cache) or the text
 * itself (c:v).
 */
class SeriesText
{
	static String for_ = "tx";

	StringReference textRef;
	/** The name's text: c:v, or the first cached string of the reference. */
	XmlElement if__2;

	/**
	 * Reads the tx child of ser.
	 */
	void do__2(XmlElement ser)
	{
		XmlElement tx = ser.getChildElement(for_, ser.getNamespaceURI());
		if (tx.getChildElement(StringReference.ELEMENT_NAME, tx.getNamespaceURI()) != null)
		{
			textRef = new StringReference();
			textRef.read(tx);
		}
		if__2 = tx.getChildElement("v", tx.getNamespaceURI());
		if (if__2 == null && textRef != null && textRef.strCache != null && textRef.strCache.points.size() > 0)
			if__2 = ((StringPoint) textRef.strCache.points.get_Item(0)).element;
	}

	/**
	 * Adds a tx child to ser: the reference when there is one, or else the text.
	 */
	void if__2(XmlElement ser)
	{
		XmlElement tx = ser.appendChildElement(for_, ser.getNamespaceURI());
		if (textRef != null)
			textRef.write(tx);
		else if (if__2 != null)
			tx.appendChild(if__2);
	}
}
