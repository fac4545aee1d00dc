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
        boolean more = reader.read();
        while (more)
        {
            if (reader.getNodeType() == 15)
                break;
            if (reader.getNodeType() == 1)
            {
                String key = reader.getName();
                if (reader.isEmptyElement())
                {
                    metadata.set_Item(key, "");
                    more = reader.read();
                }
                else
                {
                    // already positioned on the node after the element's end tag
                    metadata.set_Item(key, reader.readElementContentAsString());
                }
            }
            else
                more = reader.read();
        }
        return metadata;
    }
}
