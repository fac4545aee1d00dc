/*
 * Builds and writes a PDF font descriptor for one font program, together with its embedded font
 * file and, when subsetting is on, a CIDSet stream. The constructor picks the kind of font file
 * from the program's type and creates the CIDSet only when subsetting is enabled. writeTo then
 * emits the descriptor dictionary first, which points to the file and the CIDSet by indirect
 * reference, and afterwards writes those objects themselves.
 */
package com.aspose.slides.export.pdf.writer.fonts;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfObject;
import com.aspose.slides.core.callout.pdf.PdfStream;
import com.aspose.slides.core.callout.pdf.PdfWriter;

public class FontDescriptor extends PdfObject {

    private FontProgram fontProgram;
    private FontFile fontFile;
    private PdfStream cidSet;

    public FontDescriptor(PdfContext context, FontProgram fontProgram) {

        super(context);

        this.fontProgram = fontProgram;

        switch ( fontProgram.getType() ) {

            // Types 0 and 1 share a CFF file written under the /CIDFontType0C key, and type 2 gets
            // a TrueType file. Type 3 leaves fontFile null, so it gets no file entry or stream,
            // and any other type throws.
            case FontType.FONT_TYPE_0:
            case FontType.FONT_TYPE_1: {
                fontFile = new CffFontFile(context, "/CIDFontType0C");
                break;
            }

            case FontType.FONT_TYPE_2: {
                fontFile = new TrueTypeFontFile(context);
                break;
            }

            case FontType.FONT_TYPE_3: {
                break;
            }

            default: {
                throw new InvalidOperationException("Unexpected font type.");
            }
        }
        
        // writeTo and writeDescriptor test this same flag before using cidSet, so it is never read
        // while null.
        if ( context.isSubsetEnabled() == true ) {

            cidSet = new PdfStream(context);
        }
    }

    public void writeTo(PdfWriter writer) {

        writeDescriptor(writer);

        if ( fontFile != null ) {

            // The font program receives the file's stream before the file object itself is
            // written.
            fontProgram.setFontFile(fontFile.getStream());
            fontFile.writeTo(writer);
        }


        if ( context.isSubsetEnabled() == true ) {

            // The CIDSet body is the single byte 0x80, whose most significant bit stands for CID 0
            // in a PDF CIDSet bit string.
            cidSet.writeByte((byte)0x80);
            cidSet.writeStream(writer);
        }
    }

    private void writeDescriptor(PdfWriter writer) {

        writer.beginObject(this);
        writer.beginDictionary();

        writer.writeEntry("/Type", "/FontDescriptor");
        // The font name becomes a PDF name by prefixing a slash, so Arial is written as /Arial.
        writer.writeEntry("/FontName", StringHelper.format("/{0}", fontProgram.getFontName()));
        writer.writeIntEntry("/StemV", 80);
        writer.writeIntEntry("/Descent", fontProgram.getDescent());
        writer.writeIntEntry("/Ascent", fontProgram.getAscent());
        writer.writeIntEntry("/CapHeight", fontProgram.getCapHeight());
        writer.writeIntEntry("/Flags", fontProgram.getFlags());
        writer.writeFloatEntry("/ItalicAngle", fontProgram.getItalicAngle());
        writer.writeArrayEntry("/FontBBox", fontProgram.getFontBBox().toArray());

        if (context.isSubsetEnabled() == true) {

            writer.writeEntry("/CIDSet", cidSet.getIndirectReference());
        }

        if (fontFile != null) {

            writer.writeEntry(fontFile.getKey(), fontFile.getIndirectReference());
        }

        writer.endDictionary();
        writer.endObject();
    }
}
