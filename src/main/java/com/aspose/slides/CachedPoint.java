/*
 * Reads and writes one chart point as a pt element with an idx attribute, an optional formatCode
 * and a v child kept as a whole element.
 */
package com.aspose.slides;

class CachedPoint {
	String formatCode;
	int index;
	XmlElement value;
	
	static String tagName = "pt";

	void readFrom(XmlElement element) {
		XmlElement e = element.getChild(tagName, element.getNamespaceURI());
		
		// Without a pt child, the given element itself is read as the point.
		if (e != null) {
			element = e;
		}
		
		index = element.getIntAttribute("idx", "", 0);
		formatCode = element.getAttributeValue("formatCode");
		value = element.getChild("v", element.getNamespaceURI());
	}
	
	void writeTo(XmlElement element) {
		XmlElement e = element.addChild(tagName, element.getNamespaceURI());
		
		e.setIntAttribute("idx", "", index);
		
		e.setOptionalAttribute("formatCode", "", formatCode, "");
		
		if (value != null) {
			e.appendChild(value);
		}
	}
}
