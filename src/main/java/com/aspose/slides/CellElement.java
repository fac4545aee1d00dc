/*
 * Wraps a spreadsheet cell XML element. It reads and writes the cell's t type, r reference and s
 * style attributes and the text of its v child, and passes cell types as bytes through the
 * typeNames list. getCellType falls back to 3 when no t attribute is present.
 */
package com.aspose.slides;

class CellElement extends XmlElement
{
    static final String chartPrefix = "c";
    /**
     * Order matters here: the default 3 used below is the position of "n" in this list, counting
     * from zero.
     */
    static final AttributeNameList typeNames;

    static
    {
        typeNames = new AttributeNameList(new String[] { "b", "e", "inlineStr", "n", "s", "str" });
    }

    public CellElement(String localName, String prefix, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument schemaInfo)
    {
        super(localName, prefix, namespaceURI, schemaInfo);
    }

    byte getCellType()
    {
        return (byte)getEnumAttribute(typeNames, "t", "", 3);
    }

    /**
     * Passing 3 writes nothing unless a t attribute already present holds another type.
     */
    void setCellType(byte value)
    {
        // the default type 3 is written only when it replaces another type
        if (value != 3 || getCellType() != 3)
            setEnumAttribute(typeNames, "t", "", value);
    }

    Object getValueText()
    {
        // prevent exception for empty cell
        XmlElement childElement = getChildElement("v", getNamespaceURI());

        if (childElement != null)
            return childElement.getInnerText();
        return null;
    }

    void setValue(Object value)
    {
        XmlElement childElement = ensureChildElement("v", getNamespaceURI());
        childElement.setPrefix("");

        // Invariant culture keeps the written text independent of the machine locale, so a value
        // of 1.5 is written with a dot.
        childElement.setInnerText(com.aspose.ms.System.Convert.toString(value, com.aspose.ms.System.Globalization.CultureInfo.getInvariantCulture()));
    }

    String getReference()
    {
        return getAttribute("r", "");
    }

    void setReference(String value)
    {
        setAttribute("r", "", value);
    }

    long getStyleIndex()
    {
        return getAttributeLong("s", "", 0);
    }

    void setStyleIndex(long value)
    {
        // The mask keeps the low 32 bits before the int cast, so 4294967295 becomes -1 and
        // 4294967296 becomes 0.
        setAttributeInt("s", "", (int)(value & 4294967295L));
    }
}
