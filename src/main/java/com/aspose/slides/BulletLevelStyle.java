package com.aspose.slides;

/**
 * Element list-level-style-bullet: one bullet list level, with typed access to its child property
 * elements and attributes.
 */
class BulletLevelStyle extends OdfElement
{
    public BulletLevelStyle(String localName, String qName, String namespaceURI, com.aspose.ms.System.Xml.XmlDocument document)
    {
        super(localName, qName, namespaceURI, document);
    }

    static final String NAMESPACE_URI = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
    static final String ELEMENT_NAME = "list-level-style-bullet";

    /**
     * This method returns the associated text-properties element.
     * 
     * @return An object of type {@link bxp}, the corresponding text-properties element or <code>null</code> if it
     *         doesn't exist.
     */
    public bxp for__4()
    {
        // Child elements are looked up in the style namespace; returns null when absent.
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

    public int getLevel()
    {
        // Unlike NumberLevelStyle, a missing level attribute reads as 0 here. Attributes use this
        // element's own namespace, not NAMESPACE_URI.
        return for__2("level", getNamespaceURI(), 0);
    }

    public void setLevel(int value)
    {
        int__3("level", getNamespaceURI(), value);
    }

    public String getStyleName()
    {
        return char_("style-name", getNamespaceURI());
    }

    public void setStyleName(String value)
    {
        int_("style-name", getNamespaceURI(), value);
    }

    public char getBulletChar()
    {
        // Returns '1' when bullet-char is absent.
        return do__14("bullet-char", getNamespaceURI(), '1');
    }

    public void setBulletChar(char value)
    {
        if__11("bullet-char", getNamespaceURI(), value);
    }
}
