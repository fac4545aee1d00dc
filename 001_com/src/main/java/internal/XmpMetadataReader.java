package internal;

import aspose.pdf.Pdf;

/**
 * Reads an XmpMetadata element of a Pdf element: each child element is one metadata property,
 * its name the key and its text the value.
 */
final class XmpMetadataReader
{
    private XmpMetadataReader()
    {
    }

    static com.aspose.ms.System.Collections.Hashtable readXmpMetadata(Pdf pdf, com.aspose.ms.System.Xml.ly reader)
    {
        com.aspose.ms.System.Collections.Hashtable metadata = new com.aspose.ms.System.Collections.Hashtable();
        if (reader.isEmptyElement())
            return metadata;
        while (reader.read())
        {
            if (reader.getNodeType() == 15)
                break;
            if (reader.getNodeType() == 1)
            {
                String key = reader.getName();
                metadata.set_Item(key, reader.isEmptyElement() ? "" : reader.readElementContentAsString());
            }
        }
        return metadata;
    }
}
