package com.aspose.slides;

/**
 * The element <text:list-level-style-number> represents formatting and positioning
 * properties for each level of ordered list.
 */
class NumberLevelStyle extends OdfElement
{
    public NumberLevelStyle(String localName, String qName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
    {
        super(localName, qName, namespaceURI, document);
    }

    static final String NAMESPACE_URI = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
    static final String ELEMENT_NAME = "list-level-style-number";

    /**
     * This method returns the associated text-properties element.
     * 
     * @return An object of type {@link bxp}, the corresponding text-properties element or <code>null</code> if it
     *         doesn't exist.
     */
    public bxp for__4()
    {
        // Looked up in the style namespace; returns null when no such child exists.
        OdfElement element = for__3("text-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        return element != null ? (bxp)element : null;
    }

    /**
     * This method returns the associated list-level-properties element.
     * 
     * @return An object of type {@link app}, the corresponding list-level-properties element or <code>null</code> if it
     *         doesn't exist.
     */
    public app int__6()
    {
        OdfElement element = for__3("list-level-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0");
        return element != null ? (app)element : null;
    }

    /**
     * The style:num-format attribute specifies the format as which the list-level-style number should be displayed.
     */
    public String getNumFormat()
    {
        // The num-* attributes always use the style namespace. level, display-levels, start-value
        // and style-name use this element's own namespace. Absent string attributes read as an
        // empty string.
        return do__3("num-format", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "");
    }

    public void setNumFormat(String value)
    {
        int_("num-format", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", value);
    }

    /**
     * The style:num-letter-sync attribute specifies the ordinal numbering sequence for alphabetic numbering schemes.
     */
    public boolean isNumLetterSync()
    {
        // Returns false when the attribute is absent.
        return do__6("num-letter-sync", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", false);
    }

    public void setNumLetterSync(boolean value)
    {
        if__6("num-letter-sync", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", value);
    }

    /**
     * The style:num-prefix attribute represents the prefix string that is the part of a ordinal number display.
     */
    public String getNumPrefix()
    {
        return do__3("num-prefix", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "");
    }

    public void setNumPrefix(String value)
    {
        int_("num-prefix", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", value);
    }

    /**
     * The style:num-suffix attribute represents the suffix string that is the part of a ordinal number display.
     */
    public String getNumSuffix()
    {
        return do__3("num-suffix", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "");
    }

    public void setNumSuffix(String value)
    {
        int_("num-suffix", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", value);
    }

    /**
     * The display-levels attribute specifies how many levels of the numbering should be displayed.
     */
    public int getDisplayLevels()
    {
        // Defaults to 1 when absent, as do level and start-value.
        return for__2("display-levels", getNamespaceURI(), 1);
    }

    public void setDisplayLevels(int value)
    {
        int__3("display-levels", getNamespaceURI(), value);
    }

    /**
     * The level attribute specifies the level that is matched by the {@link NumberLevelStyle}.
     */
    public int getLevel()
    {
        // A missing level reads as 1 here but as 0 in BulletLevelStyle.
        return for__2("level", getNamespaceURI(), 1);
    }

    public void setLevel(int value)
    {
        int__3("level", getNamespaceURI(), value);
    }

    public int getStartValue()
    {
        return for__2("start-value", getNamespaceURI(), 1);
    }

    public void setStartValue(int value)
    {
        int__3("start-value", getNamespaceURI(), value);
    }

    /**
     * The style-name attribute references a list character style.
     */
    public String getStyleName()
    {
        // An absent style-name reads as an empty string, unlike BulletLevelStyle.getStyleName,
        // which reads through char_ with no default given.
        return do__3("style-name", getNamespaceURI(), "");
    }

    public void setStyleName(String value)
    {
        int_("style-name", getNamespaceURI(), value);
    }
}
