package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The numCache of a chart number reference: the values last computed from its formula: the format
 * code (c:formatCode), the point count (c:ptCount) and the points (c:pt, as CachedPoint), extLst
 * kept as read; written back after the formula.
 */
class NumCache {
	static String tagName = "numCache";

	XmlElement formatCode;
	PointCount pointCount;
	ArrayList points = new ArrayList();
	XmlElement extensionList;

	/**
	 * Reads the numCache child of the numRef element.
	 */
	void readFrom(XmlElement element) {
		XmlElement cache = element.getChild(tagName, element.getNamespaceURI());
		formatCode = cache.getChild("formatCode", cache.getNamespaceURI());
		if (cache.getChild(PointCount.ELEMENT_NAME, cache.getNamespaceURI()) != null) {
			pointCount = new PointCount();
			pointCount.read(cache);
		}
		for (XmlElement pt : cache.findChildren(CachedPoint.tagName, cache.getNamespaceURI())) {
			CachedPoint point = new CachedPoint();
			point.readFrom(pt);
			points.addItem(point);
		}
		extensionList = cache.getChild("extLst", cache.getNamespaceURI());
	}

	void writeTo(XmlElement element) {
		XmlElement cache = element.addChild(tagName, element.getNamespaceURI());
		if (formatCode != null) {
			cache.appendChild(formatCode);
		}
		if (pointCount != null) {
			pointCount.write(cache);
		}
		for (int i = 0; i < points.size(); i++) {
			((CachedPoint) points.get_Item(i)).writeTo(cache);
		}
		if (extensionList != null) {
			cache.appendChild(extensionList);
		}
	}
}
