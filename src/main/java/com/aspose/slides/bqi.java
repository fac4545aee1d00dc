package com.aspose.slides;

/**
 * Whether a line series is drawn smoothed (c:smooth val).
 */
class bqi
{
	static String if__2 = "smooth";

	boolean do__2;

	void do__2(XmlElement ser)
	{
		do__2 = ser.getChildElement(if__2, ser.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void if__2(XmlElement ser)
	{
		ser.appendChildElement(if__2, ser.getNamespaceURI()).setBooleanAttribute("val", "", do__2);
	}
}
