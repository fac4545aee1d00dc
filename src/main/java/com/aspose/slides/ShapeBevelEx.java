/*
 * Holds one bevel's width, height and preset type. The topBevel flag, fixed at construction,
 * decides whether they map to the DrawingML bevelT or bevelB child. loadFromXml fills the fields
 * from that child when it is present, and saveToXml writes them back.
 */
package com.aspose.slides;

public class ShapeBevelEx
{
	double width = 6;
	double height = 6;
	int bevelType = -1;
	private final boolean topBevel;
	/**
	 * bevelType is read from and written to the prst attribute through this name list.
	 */
	private static final AttributeNameList PRESET_NAMES = new AttributeNameList(new String[] {"angle", "artDeco", "circle", "convex", "coolSlant", "cross", "divot", "hardEdge", "relaxedInset", "riblet", "slope", "softRound"});

	public ShapeBevelEx(boolean topBevel)
	{
		this.topBevel = topBevel;
	}

	public double getWidth()
	{
		return width;
	}

	public void setWidth(double value)
	{
		width = value;
	}

	public double getHeight()
	{
		return height;
	}

	public void setHeight(double value)
	{
		height = value;
	}

	public int getBevelType()
	{
		return bevelType;
	}

	public void setBevelType(int value)
	{
		bevelType = value;
	}

	void loadFromXml(XmlElement element)
	{
		if (element == null)
		{
			return;
		}
		XmlElement bevel = element.findChild(topBevel ? "bevelT" : "bevelB", "http://schemas.openxmlformats.org/drawingml/2006/main");
		if (bevel != null)
		{
			// A missing w or h reads as 6.0, which matches the field defaults, and a missing prst
			// reads as circle.
			width = bevel.getDoubleAttribute("w", "", 6.0);
			height = bevel.getDoubleAttribute("h", "", 6.0);
			bevelType = bevel.getEnumAttribute(PRESET_NAMES, "prst", "", "circle");
		}
	}

	void saveToXml(XmlElement element)
	{
		// While bevelType is still -1, meaning it was neither loaded nor set, nothing is written
		// and the element is left unchanged.
		if (bevelType == -1 || element == null)
		{
			return;
		}
		XmlElement bevel = element.getOrAddChild(topBevel ? "bevelT" : "bevelB", "http://schemas.openxmlformats.org/drawingml/2006/main");
		bevel.setDoubleAttribute("w", "", width, 6.0);
		bevel.setDoubleAttribute("h", "", height, 6.0);
		bevel.setEnumAttribute(PRESET_NAMES, "prst", "", bevelType);
	}
}
