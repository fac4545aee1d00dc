/*
 * Turns the context's document properties into an XMP packet and stores it as this stream's
 * content before the stream is written. The static element builders return an empty string when
 * content is empty, so a missing property drops its own element and every wrapper around it.
 * writeTo nests their results into three or four rdf:Description blocks, under rdf:RDF and
 * x:xmpmeta, between xpacket processing instructions.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.slides.util.DocumentProperties;
import com.aspose.ms.System.StringUtil;

/**
 * XMP metadata object.
 */
public class XmpMetadata2 extends PdfStream {
    public XmpMetadata2(PdfContext context) {
        super(context);
    }

    public static String element(String name, String attributes, String content)
    {
        // Empty content yields an empty string, which makes nesting collapse: a null title gives
        // an empty rdf:li, so rdf:Alt and dc:title are empty too. A newline follows the opening
        // tag when content starts with < and precedes the closing tag when content ends with >.
        // For example, element("a", "", "x") gives <a>x</a> plus a newline, while content "<b/>"
        // gets a line of its own. attributes must not be null, since its length is read.
        if (!StringUtil.isNotEmpty(content)) {
            return "";
        }

        return StringHelper.concat(new String[]
                {
                        "<", name, (attributes.length() == 0) ? "" : StringHelper.concat(new String[]
                        {
                                " ", attributes
                        }), ">",
                        StringHelper.startsWith(content, "<") ? "\n" : "",
                        content,
                        StringHelper.endsWith(content, ">") ? "\n" : "",
                        "</", name, ">\n"
                });
    }

    public static String simpleElement(String name, String content)
    {
        return element(name, "", content);
    }

    public static String dateElement(String name, DateTime value) {
        // An unset date drops the element. Otherwise the value is formatted with the "s" pattern
        // and a literal Z is appended to the text; the value itself is not converted here.
        if (DateTime.isEqual(value, DateTime.UNSET)) {
            return StringHelper.EMPTY;
        }

        return element(name, "", StringHelper.concat(new String[]
                {
                        value.format("s"), "Z"
                }));
    }

    /**
     * "&" must be replaced first. Otherwise the "&" in the "&lt;" and "&gt;" made later would be
     * escaped a second time. Null or empty input is returned unchanged.
     */
    private static String escapeXml(String s)
    {
        if (!StringUtil.isNotEmpty(s)) {
            return s;
        }

        s = StringHelper.replace(s, "&", "&amp;");
        s = StringHelper.replace(s, "<", "&lt;");
        s = StringHelper.replace(s, ">", "&gt;");
        return s;
    }

    public void writeTo(PdfWriter writer)
    {
        final String xpacketBegin = StringHelper
                .format(
                        "<?xpacket begin=\"{0}\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n",
                        new Object[]{Encoding.getUtf8().getString(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF})});
        final String xpacketEnd = "<?xpacket end=\"w\"?>\n";
        DocumentProperties dp = context.getDocumentProperties();

        String rdf_about = "rdf:about=\"\" xmlns:";

        String pdfIdNamespace = "";
        // The pdfaid block is built only for PDF/A output. Part is always 1, and the conformance
        // letter comes from conformanceLevel, which throws for levels other than 1 and 2.
        if (context.isPdfAConformance()) {
            pdfIdNamespace = element("rdf:Description", rdf_about
                    + "pdfaid=\"http://www.aiim.org/pdfa/ns/id/\"", new StringBuilder()
                    .append(simpleElement("pdfaid:part", "1")).append(simpleElement("pdfaid:conformance",
                            conformanceLevel(context.getSaveOptions().getComplianceLevel()))).toString());
        }

        // Blocks go in a fixed order: xmp dates and creator tool first, then dc format, title,
        // creator and description, then pdf keywords and producer, with the pdfaid block last.
        // dc:format is always set, so the dc block is never dropped. Free-text values pass through
        // escapeXml first.
        String rdfContent = (new StringBuilder())
                .append(element("rdf:Description", rdf_about + "xmp=\"http://ns.adobe.com/xap/1.0/\"", new StringBuilder()
                        .append(dateElement("xmp:CreateDate", dp.getCreationDate().getValue())).append(dateElement("xmp:ModifyDate", dp.getModificationDate().getValue())).append(simpleElement("xmp:CreatorTool", escapeXml(dp.getCreatorTool()))).toString())).append(element("rdf:Description", rdf_about + "dc=\"http://purl.org/dc/elements/1.1/\"", new StringBuilder()
                        .append(simpleElement("dc:format", "application/pdf")).append(simpleElement("dc:title", simpleElement("rdf:Alt", element("rdf:li", "xml:lang=\"x-default\"", escapeXml(dp.getTitle()))))).append(simpleElement("dc:creator", simpleElement("rdf:Seq", simpleElement("rdf:li", escapeXml(dp.getAuthor()))))).append(simpleElement("dc:description", simpleElement("rdf:Alt", element("rdf:li", "xml:lang=\"x-default\"", escapeXml(dp.getDescription()))))).toString())).append(element("rdf:Description", rdf_about + "pdf=\"http://ns.adobe.com/pdf/1.3/\"", new StringBuilder()
                        .append(simpleElement("pdf:Keywords", escapeXml(dp.getKeywords()))).append(simpleElement("pdf:Producer", escapeXml(dp.getProducer()))).toString())).append(pdfIdNamespace).toString();

        rdfContent = element("rdf:RDF", "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"", rdfContent);
        String content = StringHelper.concat(new String[]
                {
                        xpacketBegin, element("x:xmpmeta", "xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"PDFNet\"", rdfContent),
                        "<?xpacket end=\"w\"?>\n"
                });

        // The length passed is that of the UTF-8 bytes, not of the string, since non-ASCII
        // characters take several bytes. The bytes are written before super.writeTo so that the
        // stream output includes them.
        byte[] contentBytes = Encoding.getUtf8().getBytes(content);
        writeBytes(contentBytes, 0, Array.toStream(contentBytes).getLength());
        super.writeTo(writer);
    }

    private static String conformanceLevel(int level)
    {
        // Level 1 maps to conformance A, level 2 to B, and any other level throws.
        switch (level) {
            case 1:
                return "A";

            case 2:
                return "B";

            default: {
                throw new ArgumentOutOfRangeException("compliance");
            }
        }
    }

    public void writeHeaderEntries(PdfWriter writer) {
        // Marks the stream as XML metadata in its dictionary.
        writer.writeEntry("/Type", "/Metadata");
        writer.writeEntry("/Subtype", "/XML");
    }
}
