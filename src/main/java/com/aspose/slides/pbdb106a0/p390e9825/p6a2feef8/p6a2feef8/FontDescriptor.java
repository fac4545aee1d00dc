/*
 * Writes a PDF font descriptor dictionary for one FontBase, using that font's name, metrics and
 * flags, and then writes its dependent objects. The constructor picks a font-file writer by font
 * type. When for_.goto_() is true, it also creates a CID set. do__3 writes the dictionary first,
 * then lets the font fill the file's stream before that file writes itself, then writes the CID
 * set.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p6a2feef8;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.at;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.q;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.x;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.y;

public class FontDescriptor extends x {

    private FontBase font;
    private d fontFile;
    private at cidSet;

    public FontDescriptor(q dc, FontBase fb) {
        super(dc);

        font = fb;

        // Types 0 and 1 share f with /CIDFontType0C and type 2 uses e. Type 3 leaves fontFile
        // null, which skips the file entry and the file output.
        switch (fb.getFontType()) {
            case FontTypes.FONT_TYPE_0:
            case FontTypes.FONT_TYPE_1:
                fontFile = new f(dc, "/CIDFontType0C");
                break;
            case FontTypes.FONT_TYPE_2:
                fontFile = new e(dc);
                break;
            case FontTypes.FONT_TYPE_3:
                break;
            default:
                throw new InvalidOperationException("Unexpected font type.");
        }

        // cidSet exists only if this is true here; do__3 and writeEntries test goto_() again, so a
        // later true result with no cidSet would hit null.
        if (for_.goto_()) {
            cidSet = new at(dc);
        }
    }

    public void do__3(y output) {
        writeEntries(output);

        if (fontFile != null) {
            // The font writes into fontFile's stream before fontFile.do__3, so the file object
            // carries the font data when it is output.
            font.do__2(fontFile.do__2());
            fontFile.do__3(output);
        }

        if (for_.goto_()) {
            cidSet.do__6((byte)(-128));
            cidSet.do__3(output);
        }
    }

    private void writeEntries(y output) {
        output.do__28(this);
        output.case_();
        output.for__2("/Type", "/FontDescriptor");
        output.for__2("/FontName", StringExtensions.do__14("/{0}", new Object[]{font.getName()}));
        // /StemV is a fixed 80 for every font.
        output.do__17("/StemV", 80);
        output.do__17("/Descent", font.getDescent());
        output.do__17("/Ascent", font.getAscent());
        output.do__17("/CapHeight", font.getCapHeight());
        output.do__17("/Flags", font.getFlags());
        output.do__18("/ItalicAngle", font.getItalicAngle());
        output.do__15("/FontBBox", font.boundingBox().this_());

        if (for_.goto_()) {
            output.for__2("/CIDSet", cidSet.char_());
        }

        if (fontFile != null) {
            // The key comes from fontFile.new_(), so the entry name follows the writer chosen for
            // the type.
            output.for__2(fontFile.new_(), fontFile.char_());
        }

        output.char_();
        output.if__7();
    }
}
