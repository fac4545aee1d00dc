package com.aspose.slides;

/**
 * Whether a line series is drawn smoothed (c:smooth val).
 */
class bqi
{
	static String if__2 = "smooth";

	boolean smooth;

	void do__2(XmlElement ser)
	{
		smooth = ser.getChildElement(if__2, ser.getNamespaceURI()).getBooleanAttribute("val", "", true);
	}

	void if__2(XmlElement ser)
	{
		ser.appendChildElement(if__2, ser.getNamespaceURI()).setBooleanAttribute("val", "", smooth);
	}
}
