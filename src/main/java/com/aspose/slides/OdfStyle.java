/*
 * Represents an ODF style element. It exposes its "family" attribute as a byte through the enum
 * attribute helpers and the fixed list of fifteen family names.
 */
package com.aspose.slides;

class OdfStyle extends OdfElement
{
	/**
	 * Filled by the static block at the end of the class. It is shared by getFamily and setFamily
	 * so that reading and writing use the same list.
	 */
	static final AttributeNameList familyNames;
	
    public OdfStyle(String prefix, String namespaceURI, String localName, com.aspose.ms.System.Xml.XmlDocument factory)
    {
        super(prefix, namespaceURI, localName, factory);
    }

	static final String defaultStyleName = "default-style";

	/**
	 * Reads "family" in this element's own namespace, passing 9 as the last argument. The int
	 * result is cast to byte.
	 */
	public byte getFamily()
	{
		return (byte)getEnumAttribute(familyNames, "family", getNamespaceURI(), 9);
	}

	/**
	 * Writes the value through the same name list and namespace that getFamily reads, so the two
	 * stay consistent.
	 */
	public void setFamily(byte value)
	{
		setEnumAttribute(familyNames, "family", getNamespaceURI(), value);
	}

	static
	{
		familyNames = new AttributeNameList(new String[]{"paragraph", "text", "section", "table", "table-column", "table-row", "table-cell", "table-page", "chart", "default", "drawing-page", "graphic", "presentation", "control", "ruby"});
	}
}
