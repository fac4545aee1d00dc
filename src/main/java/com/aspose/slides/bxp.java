package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlDocument;

/**
 * The style:text-properties element of a list level: the font and colour of its bullet or number, as the part's element factory makes it.
 */
class bxp extends OdfElement
{
    public bxp(String prefix, String localName, String namespaceURI, XmlDocument document)
    {
        super(prefix, localName, namespaceURI, document);
    }
}
