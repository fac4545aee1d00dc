package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The strings of a chart string reference or literal (c:strCache, c:strLit): the point count
 * (c:ptCount) and the points (c:pt, as StringPoint), extLst kept as read.
 */
class StringCache
{
	static String ELEMENT_NAME = "strCache";

	PointCount pointCount;
	ArrayList points = new ArrayList();
	XmlElement extensionList;

	/**
	 * Reads the cache element itself.
	 */
	void read(XmlElement cache)
	{
		if (cache.getChildElement(PointCount.ELEMENT_NAME, cache.getNamespaceURI()) != null)
		{
			pointCount = new PointCount();
			pointCount.read(cache);
		}
		for (XmlElement pt : cache.findChildren(StringPoint.ELEMENT_NAME, cache.getNamespaceURI()))
		{
			StringPoint point = new StringPoint();
			point.read(pt);
			points.addItem(point);
		}
		extensionList = cache.getChildElement("extLst", cache.getNamespaceURI());
	}

	/**
	 * Adds a child of the given name (strCache or strLit) to element: ptCount, the points, extLst.
	 */
	void write(XmlElement element, String name)
	{
		XmlElement cache = element.addChildElement(name, element.getNamespaceURI());
		if (pointCount != null)
			pointCount.write(cache);
		for (int i = 0; i < points.size(); i++)
			((StringPoint) points.get_Item(i)).write(cache);
		if (extensionList != null)
			cache.appendChild(extensionList);
	}
}
