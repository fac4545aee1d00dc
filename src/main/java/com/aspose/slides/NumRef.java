/*
 * Reads and writes a numRef chart element holding a formula, an optional NumCache and an extension
 * list, with f and extLst kept as whole elements.
 */
package com.aspose.slides;

class NumRef {
	XmlElement extensionList;
	XmlElement formula;
	NumCache numCache;
	boolean valid = true;
	
	static String tagName = "numRef";
	/** The name SeriesValues looks the element up by. */
	static String ELEMENT_NAME = tagName;

	void readFrom(XmlElement element) {
		// The given element must have a numRef child, since e is used directly.
		XmlElement e = element.getChild(tagName, element.getNamespaceURI());
		
		extensionList = e.getChild("extLst", e.getNamespaceURI());
		
		formula = e.getChild("f", e.getNamespaceURI());
		
		if (e.getChild(NumCache.tagName, e.getNamespaceURI()) != null) {
			numCache = new NumCache();
			// NumCache is handed the numRef element, not its own child element.
			numCache.readFrom(e);
		}
	}
	
	void writeTo(XmlElement element) {
		XmlElement e =  element.addChild(tagName, element.getNamespaceURI());
		
		if (formula != null) {
			e.appendChild(formula);
		}
		
		if (numCache != null) {
			numCache.writeTo(e);
		}
		
		if (extensionList != null) {
			e.appendChild(extensionList);
		}
	}
}
