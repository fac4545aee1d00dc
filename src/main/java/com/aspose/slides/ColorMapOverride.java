/*
 * Carries a clrMapOvr element between XML and twelve int fields plus an optional extLst element.
 * readFrom pulls each attribute through getEnumAttribute against themeColorNames. writeTo creates
 * a child and pushes the same fields back through setEnumAttribute with that same list, so both
 * methods must keep matching attribute names for a read followed by a write to round-trip.
 */
package com.aspose.slides;

class ColorMapOverride
{
	/**
	 * Holds the element object found on read, which writeTo appends unchanged.
	 */
	XmlElement extLst;
	int accent1;
	int accent2;
	int accent3;
	int accent4;
	int accent5;
	int accent6;
	int bg1;
	int bg2;
	int folHlink;
	int hlink;
	int tx1;
	int tx2;
	static String clrMapOvrName = "clrMapOvr";
	
	/**
	 * Shared by every read and write in this class.
	 */
	final static AttributeNameList themeColorNames = new AttributeNameList(new String[] 
	{
		"accent1", "accent2", "accent3", 
		"accent4", "accent5", "accent6", 
		"dk1", "dk2", "folHlink", 
		"hlink", "lt1", "lt2"
	});

	void readFrom(XmlElement node)
	{
		// The clrMapOvr child is looked up in the parent's namespace and extLst in the child's
		// namespace. Each attribute call passes an empty string and 0 as its last two arguments.
		XmlElement docNode = node.getChildElement(clrMapOvrName, node.getNamespaceURI());
		extLst = docNode.getChildElement("extLst", docNode.getNamespaceURI());
		accent1 = docNode.getEnumAttribute(themeColorNames, "accent1", "", 0);
		accent2 = docNode.getEnumAttribute(themeColorNames, "accent2", "", 0);
		accent3 = docNode.getEnumAttribute(themeColorNames, "accent3", "", 0);
		accent4 = docNode.getEnumAttribute(themeColorNames, "accent4", "", 0);
		accent5 = docNode.getEnumAttribute(themeColorNames, "accent5", "", 0);
		accent6 = docNode.getEnumAttribute(themeColorNames, "accent6", "", 0);
		bg1 = docNode.getEnumAttribute(themeColorNames, "bg1", "", 0);
		bg2 = docNode.getEnumAttribute(themeColorNames, "bg2", "", 0);
		folHlink = docNode.getEnumAttribute(themeColorNames, "folHlink", "", 0);
		hlink = docNode.getEnumAttribute(themeColorNames, "hlink", "", 0);
		tx1 = docNode.getEnumAttribute(themeColorNames, "tx1", "", 0);
		tx2 = docNode.getEnumAttribute(themeColorNames, "tx2", "", 0);
	}

	void writeTo(XmlElement node)
	{
		XmlElement docNode = node.createChildElement(clrMapOvrName, node.getNamespaceURI());
		// Skipped when null, so only the attributes are written.
		if (extLst != null)
			docNode.appendChild(extLst);
		docNode.setEnumAttribute(themeColorNames, "accent1", "", accent1);
		docNode.setEnumAttribute(themeColorNames, "accent2", "", accent2);
		docNode.setEnumAttribute(themeColorNames, "accent3", "", accent3);
		docNode.setEnumAttribute(themeColorNames, "accent4", "", accent4);
		docNode.setEnumAttribute(themeColorNames, "accent5", "", accent5);
		docNode.setEnumAttribute(themeColorNames, "accent6", "", accent6);
		docNode.setEnumAttribute(themeColorNames, "bg1", "", bg1);
		docNode.setEnumAttribute(themeColorNames, "bg2", "", bg2);
		docNode.setEnumAttribute(themeColorNames, "folHlink", "", folHlink);
		docNode.setEnumAttribute(themeColorNames, "hlink", "", hlink);
		docNode.setEnumAttribute(themeColorNames, "tx1", "", tx1);
		docNode.setEnumAttribute(themeColorNames, "tx2", "", tx2);
	}
}
