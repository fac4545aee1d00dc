package com.aspose.slides;

/**
 * How a picture fills a chart element (c:pictureFormat val), as a PictureTypeEx value.
 */
class PictureEffects
{
	static String ELEMENT_NAME = "pictureFormat";

	/**
	 * The XML names in PictureTypeEx order (Stack, StackScale, Stretch).
	 */
	static final AttributeNameList NAMES = new AttributeNameList(new String[] { "stack", "stackScale", "stretch" });

	int pictureType;

	void readXml(XmlElement element)
	{
		pictureType = element.getChildElement(ELEMENT_NAME, element.getNamespaceURI())
			.getEnumAttribute(NAMES, "val", "", PictureTypeEx.NotDefined);
	}

	void writeXml(XmlElement element)
	{
		element.appendChildElement(ELEMENT_NAME, element.getNamespaceURI()).setEnumAttribute(NAMES, "val", "", pictureType);
	}
}
