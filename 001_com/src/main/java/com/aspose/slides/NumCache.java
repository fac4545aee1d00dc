package com.aspose.slides;

/**
 * The numCache of a chart number reference: the values last computed from its formula (format
 * code, point count and points), kept as read and written back after the formula.
 */
class NumCache {
	static String tagName = "numCache";

	XmlElement cache;

	/**
	 * Reads the numCache child of the numRef element.
	 */
	void readFrom(XmlElement element) {
		cache = element.getChild(tagName, element.getNamespaceURI());
	}

	void writeTo(XmlElement element) {
		if (cache != null) {
			element.appendChild(cache);
		}
	}
}
