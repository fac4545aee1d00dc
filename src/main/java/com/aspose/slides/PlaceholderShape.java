/*
 * Represents a placeholder element. Its type is stored in an "object" attribute and mapped to a
 * byte through placeholderTypeNames, and its SvgRectangle layout is created in initialize and
 * saved back onto the element in prepareWrite.
 */
package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

class PlaceholderShape extends OdfElement
{
	
	static final AttributeNameList placeholderTypeNames = new AttributeNameList(new String[] { "title", "outline", "subtitle", "text", "graphic", "object", "chart", "table", "orgchart", "page", "notes", "handout" });
	static final String placeholderTag = "placeholder";
	protected SvgRectangle placeholderLayout;

	void initialize()
	{
		super.initialize();
		this.placeholderLayout = new SvgRectangle(this);
	}

	public PlaceholderShape(String elementName, String qualifiedName, String namespaceURI, XmlDocument schemaUtil)
	{
		super(elementName, qualifiedName, namespaceURI, schemaUtil);
	}

	void prepareWrite()
	{
		// Stores the layout on the element before the base preparation runs, so it is in place for
		// writing.
		this.placeholderLayout.save(this);
		super.prepareWrite();
	}

	public byte getPlaceholderType()
	{
		// The default 5 is the zero-based position of "object" in placeholderTypeNames.
		return (byte)this.getEnumValue(placeholderTypeNames, "object", this.getNamespaceURI(), 5);
	}

	public void setPlaceholderType(byte value)
	{
		this.setEnumValue(placeholderTypeNames, "object", this.getNamespaceURI(), value);
	}

	public SvgRectangle getPlaceholderLayout()
	{
		return this.placeholderLayout;
	}
}
