package com.aspose.slides;

/**
 * A wall or the floor of a 3-D chart (c:floor, c:sideWall, c:backWall, by the name given): its
 * thickness, shape properties, picture options and extLst; a part stays null when its child is
 * absent and is not written.
 */
class ChartWall
{
	final String name;

	ChartThickness thickness;
	ShapeProperties2 shapeProperties;
	PictureOptions pictureOptions;
	XmlElement extensionList;

	ChartWall(String name)
	{
		this.name = name;
	}

	/**
	 * Reads the child of element that has this wall's name.
	 */
	void read(XmlElement element)
	{
		XmlElement wall = element.getChildElement(name, element.getNamespaceURI());
		if (wall.getChildElement(ChartThickness.ELEMENT_NAME, wall.getNamespaceURI()) != null)
		{
			thickness = new ChartThickness();
			thickness.readXml(wall);
		}
		shapeProperties = (ShapeProperties2) wall.getChildElement("spPr", wall.getNamespaceURI());
		if (wall.getChildElement(PictureOptions.PICTURE_OPTIONS_NAME, wall.getNamespaceURI()) != null)
		{
			pictureOptions = new PictureOptions();
			pictureOptions.readXml(wall);
		}
		extensionList = wall.getChildElement("extLst", wall.getNamespaceURI());
	}

	/**
	 * Adds a child of this wall's name to element: thickness, spPr, pictureOptions, extLst.
	 */
	void write(XmlElement element)
	{
		XmlElement wall = element.appendChildElement(name, element.getNamespaceURI());
		if (thickness != null)
			thickness.writeXml(wall);
		if (shapeProperties != null)
			wall.appendChild(shapeProperties);
		if (pictureOptions != null)
			pictureOptions.writeXml(wall);
		if (extensionList != null)
			wall.appendChild(extensionList);
	}
}
