package com.aspose.slides;

/**
 * draw:frame: its name, its graphic style and its position and size. The geometry (case_) is
 * given in points and written as svg:x/y/width/height in the write step.
 */
class tj extends OdfElement
{
	static final String DRAWING_NS = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
	static final String SVG_NS = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0";

	private final ato geometry = new ato();

	tj(String prefix, String localName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
	{
		super(prefix, localName, namespaceURI, document);
	}

	void if__16(String name)
	{
		setAttribute("name", DRAWING_NS, name);
	}

	ato case_()
	{
		return geometry;
	}

	/**
	 * The frame's shape properties; if__5 names its graphic style.
	 */
	tj byte_()
	{
		return this;
	}

	void if__5(DrawingStyle style)
	{
		setAttribute("style-name", DRAWING_NS, style.getName());
	}

	/**
	 * Points to centimetres (72 pt to 2.54 cm); the four are written together or not at all.
	 */
	void writeAttributes()
	{
		ato cm = new ato();
		cm.setX(geometry.getX() * 2.54F / 72F);
		cm.setY(geometry.getY() * 2.54F / 72F);
		cm.setWidth(geometry.getWidth() * 2.54F / 72F);
		cm.setHeight(geometry.getHeight() * 2.54F / 72F);
		cm.write(this);
	}
}
