package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * The style:list-level-properties element of a list level: the indent and the space before its bullet or number, as the part's element factory makes it.
 */
class app extends OdfElement
{
    public app(String prefix, String localName, String namespaceURI, XmlDocument document)
    {
        super(prefix, localName, namespaceURI, document);
    }
}
