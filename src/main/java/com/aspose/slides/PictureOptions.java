package com.aspose.slides;

/**
 * How a picture fills a chart element (c:pictureOptions): its format (c:pictureFormat, as
 * PictureEffects) and stack unit (c:pictureStackUnit, as PictureCrop); the applyToFront/Sides/End
 * flags are kept as read.
 */
class PictureOptions
{
	static String PICTURE_OPTIONS_NAME = "pictureOptions";

	PictureEffects correctionOptions;
	PictureCrop cropOptions;
	XmlElement[] applyTo = new XmlElement[0];

	/**
	 * Reads the pictureOptions child of element.
	 */
	void readXml(XmlElement element)
	{
		XmlElement options = element.getChildElement(PICTURE_OPTIONS_NAME, element.getNamespaceURI());
		applyTo = new XmlElement[] {
			options.getChildElement("applyToFront", options.getNamespaceURI()),
			options.getChildElement("applyToSides", options.getNamespaceURI()),
			options.getChildElement("applyToEnd", options.getNamespaceURI()) };
		if (options.getChildElement(PictureEffects.ELEMENT_NAME, options.getNamespaceURI()) != null)
		{
			correctionOptions = new PictureEffects();
			correctionOptions.readXml(options);
		}
		if (options.getChildElement(PictureCrop.ELEMENT_NAME, options.getNamespaceURI()) != null)
		{
			cropOptions = new PictureCrop();
			cropOptions.readXml(options);
		}
	}

	/**
	 * Adds a pictureOptions child to element: the applyTo flags read, pictureFormat, pictureStackUnit.
	 */
	void writeXml(XmlElement element)
	{
		XmlElement options = element.appendChildElement(PICTURE_OPTIONS_NAME, element.getNamespaceURI());
		for (XmlElement e : applyTo)
			if (e != null)
				options.appendChild(e);
		if (correctionOptions != null)
			correctionOptions.writeXml(options);
		if (cropOptions != null)
			cropOptions.writeXml(options);
	}
}
