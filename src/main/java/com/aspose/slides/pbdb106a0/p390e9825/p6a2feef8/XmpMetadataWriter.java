/*
 * Builds an XMP packet string from the info object for_.byte_(). It covers creation and
 * modification dates, creator tool, title, creator, description, keywords and producer, and adds a
 * pdfaid block when for_.goto_() holds. The string is encoded with r.while_().for_ and the bytes
 * go to addPadding before the base at class writes the stream. The static helpers turn any element
 * whose value fails v.if__7 into an empty string. writeMetadataEntries adds the /Type and /Subtype
 * entries.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.slides.pbdb106a0.v;

public class XmpMetadataWriter extends at {
    public XmpMetadataWriter(q container) {
        super(container);
    }

    /**
     * Returns "" when value fails v.if__7, and attr must not be null because length() is called on
     * it. A non-empty attr gets a leading space. startln is a newline when
     * StringExtensions.if__9(value, "<") holds, and finishln is a newline when
     * StringExtensions.for__5(value, ">") holds; they are placed around value inside the tags, and
     * the closing tag always ends with a newline.
     */
    public static String element(String name, String attr, String value) {
        if (!v.if__7(value))
            return "";
        String attrabl = attr.length()==0 ? "":StringExtensions.do__53(new String[] {" ", attr});
        String startln = StringExtensions.if__9(value, "<") ? "\n" : "";
        String finishln = StringExtensions.for__5(value, ">") ? "\n" : "";
        return StringExtensions.do__53(new String[] {"<", name, attrabl, ">", startln, value, finishln, "</", name, ">\n"});
    }

    public static String simpleElement(String name, String value) {
        return element(name, "", value);
    }

    /**
     * A value equal to DateTime.int_ gives StringExtensions.do__2 instead of an element; otherwise the "s" form of the
     * value gets a trailing Z.
     */
    public static String dateElement(String name, DateTime value)
    {
        if (DateTime.try__3(value, DateTime.int_)) {
            return StringExtensions.do__2;
        }
        else {
            return element(name, "", StringExtensions.do__53(new String[] {value.if__11("s"), "Z"}));
        }
    }

    /**
     * '&' must be replaced first: done later, the '&' in "&lt;" would turn into "&amp;lt;".
     */
    private static String escape(String text) {
        // Text that fails v.if__7 is returned unchanged, so element then turns it into an empty
        // string. Only &, < and > are replaced.
        if (!v.if__7(text))
            return text;
        text = StringExtensions.do__13(text, "&", "&amp;");
        text = StringExtensions.do__13(text, "<", "&lt;");
        text = StringExtensions.do__13(text, ">", "&gt;");
        return text;
    }

    public void writeTo(y writer) {
        // The fixed byte sequence is converted with r.while_().for__5 and placed in the begin
        // attribute.
        String header = StringExtensions.do__14("<?xpacket begin=\"{0}\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>\n", new Object[] {r.while_().for__5(new byte[] {-17,-69,-65})});
        String footer = "<?xpacket end=\"w\"?>\n";
        com.aspose.slides.pbdb106a0.o info = for_.byte_();
        String desc0 = element("rdf:Description", "rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\"",
                StringExtensions.do__53(new String[] {
                        dateElement("xmp:CreateDate", info.long_().extends_()),
                        dateElement("xmp:ModifyDate", info.this_().extends_()),
                        simpleElement("xmp:CreatorTool", escape(info.new_()))
                }));
        String desc1 = element("rdf:Description", "rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"",
                StringExtensions.do__53(new String[] {
                        simpleElement("dc:format", "application/pdf"),
                        simpleElement("dc:title", simpleElement("rdf:Alt", element("rdf:li", "xml:lang=\"x-default\"", escape(info.if__2())))),
                        simpleElement("dc:creator", simpleElement("rdf:Seq", simpleElement("rdf:li", escape(info.for_())))),
                        simpleElement("dc:description", simpleElement("rdf:Alt", element("rdf:li", "xml:lang=\"x-default\"", escape(info.int_()))))
                }));
        String desc2 = element("rdf:Description", "rdf:about=\"\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\"",
                StringExtensions.do__53(new String[] {
                        simpleElement("pdf:Keywords", escape(info.try_())),
                        simpleElement("pdf:Producer", escape(info.do__2()))
                }));
        // Stays StringExtensions.do__2 unless for_.goto_() holds. In that case pdfaid:part is "1"
        // and conformance comes from complianceLevel, which throws for any level other than 1 or
        // 2.
        String desc3 = StringExtensions.do__2;
        if (for_.goto_()) {
            desc3 = element("rdf:Description", "rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\"",
                    StringExtensions.do__53(new String[] {
                            simpleElement("pdfaid:part", "1"),
                            simpleElement("pdfaid:conformance", complianceLevel(for_.if__2().char_()))
                    }));
        }
        String rdf = element("rdf:RDF", "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"",
                StringExtensions.do__53(new String[] {
                        desc0, desc1, desc2, desc3
                }));
        String content = StringExtensions.do__53(new String[] {
                header,
                element("x:xmpmeta", "xmlns:x=\"adobe:ns:meta/\" x:xmptk=\"PDFNet\"", rdf),
                footer
        });
        // The content is encoded by r.while_().for_, and the array goes to addPadding with offset
        // 0 and count Array.boxing(bytes).new__2(), before super.writeTo is called.
        byte[] bytes = r.while_().for_(content);
        addPadding(bytes, 0, Array.boxing(bytes).new__2());
        super.writeTo(writer);
    }

    /**
     * Maps 1 to "A" and 2 to "B"; any other level, including 0, throws ArgumentOutOfRangeException
     * and so aborts writeTo.
     */
    private static String complianceLevel(int level) {
        switch (level)
        {
            case 1:
                return "A";
            case 2:
                return "B";
            default:
                throw new ArgumentOutOfRangeException("compliance");
        }
    }

    /**
     * Writes just these two key/value pairs through for__2, with no dictionary delimiters.
     */
    public void writeMetadataEntries(y writer) {
        writer.for__2("/Type", "/Metadata");
        writer.for__2("/Subtype", "/XML");
    }
}
