package internal;

import aspose.pdf.Pdf;

/**
 * A description of a document in the model's XML being read into a Pdf: the document the elements
 * go into.
 */
public final class PdfLoadContext
{
    final Pdf pdf;

    PdfLoadContext(Pdf pdf)
    {
        this.pdf = pdf;
    }

    /**
     * Reads the XML description into pdf: the reader moves to the Pdf element, whose attributes
     * and children (sections, attachments, bookmarks …) go into the document.
     */
    public static void bindXml(Pdf pdf, java.io.InputStream xml) throws java.io.IOException
    {
        com.aspose.ms.System.Xml.ly reader = new com.aspose.ms.System.Xml.ly(
                new com.aspose.ms.System.IO.MemoryStream(xml.readAllBytes()));
        while (reader.read())
        {
            if (reader.getNodeType() == 1 && "Pdf".equalsIgnoreCase(reader.getName()))
            {
                PdfSettingsReader.readPdfSettings(new PdfLoadContext(pdf), reader);
                return;
            }
        }
        throw new IllegalStateException("The XML has no Pdf element.");
    }
}
