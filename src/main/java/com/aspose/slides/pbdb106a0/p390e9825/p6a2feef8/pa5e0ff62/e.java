/*
 * Builds a text form field: the constructor copies the field's rich-text flag, value, font, color,
 * maximum length and default text from the au source. It then makes a form appearance whose
 * content stream draws the default text line by line. if__2 adds the rich-text bit to the
 * inherited field flags, if__3 writes the field's dictionary entries and points /AP /N at the
 * appearance, and for_ writes the appearance itself. init runs last in the constructor because the
 * appearance reads the fields set before it.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.pa5e0ff62;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.pbdb106a0.p390e9825.au;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.ae;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.ba;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.y;
import com.aspose.slides.pbdb106a0.v;

class e extends b {
    private final boolean richText;
    private final String value;
    private final com.aspose.slides.pbdb106a0.pa2137a2a.f font;
    private final com.aspose.slides.pbdb106a0.pa2137a2a.e color;
    private final int maxLength;
    private final String defaultValue;
    private h appearance;

    private static final int NO_FLAGS = 0;
    private static final byte FIELD_FLAG_12 = 12;
    /**
     * Bit 26 of the field flags, counting from 1 as the PDF format numbers them, so a rich text
     * field adds 1 << 25 = 0x2000000.
     */
    private static final byte RICH_TEXT_FLAG_SHIFT = 25;

    private static final char[] LINE_BREAKS = new char[] { '\n', '\r' };

    public e(ae context, au field) {
        super(context, field);
        richText = field.do__6();
        value = field.int_();
        font = field.long_();
        color = field.void_();
        maxLength = field.if__5();
        defaultValue = field.new_();
        init();
    }

    protected int do__2() {
        return 1;
    }

    protected int if__2() {
        int flags = NO_FLAGS;
        flags |= (richText ? 1 : 0) << RICH_TEXT_FLAG_SHIFT;
        flags |= super.if__2();
        return flags;
    }

    protected void if__3(y acroField) {
        // A zero maximum length writes no /MaxLen entry.
        if (maxLength != 0)
            acroField.do__17("/MaxLen", maxLength);
        // Rich text fields carry their text as /RV with a fixed /DS style string. Plain fields get
        // a /DA built from font and color, plus /DV. In both cases empty text writes no text
        // entry.
        if (richText) {
            if (value.length() != 0) {
                acroField.int__2("/RV", value);
                acroField.int__2("/DS", "font: 12pt Arial");
            }
        } else {
            acroField.do__14("/DA", do__4(font, color), false);
            if (value.length() != 0)
                acroField.int__2("/DV", value);
        }
        // /V takes break_(), which is the default text for rich text fields and value otherwise.
        acroField.int__2("/V", break_());
        // Writes /AP as a nested dictionary, opened by case_() and closed by char_(), whose /N
        // entry refers to the appearance through its char_().
        acroField.do__3("/AP");
        acroField.case_();
        acroField.if__2("/N");
        acroField.do__3(appearance.char_());
        acroField.char_();
    }

    protected void for_(y dictionary) {
        appearance.do__3(dictionary);
    }

    private void init() {
        appearance = new h(for_);
        appearance.do__11(new RectangleF(0.0F, 0.0F, new_().else_(), new_().for__2()));
        appearance.do__13(buildAppearance());
    }

    private MemoryStream buildAppearance() {
        MemoryStream output = new MemoryStream();
        ba writer = new ba(output);
        do__6(writer);
        do__7(writer, color);
        com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p6a2feef8.b fontResource = do__8(writer, font);
        // Text starts one font.try_() plus one unit below the box top: a box height of 20 with
        // font.try_() 12 gives 20 - 12 - 1 = 7.
        do__9(writer, new_().for__2() - font.try_() - 1);
        // Splits the default text on both \n and \r.
        String[] lines = StringExtensions.try_(defaultValue, LINE_BREAKS);
        int index = 0;
        // index and y advance together, so a line for which v.if__7 is false still takes up one
        // font.try_() of space.
        for (float y = 0.0F; index < Array.boxing(lines).new__2() && !(y > new_().for__2()); index++, y -= font.try_()) {
            if (v.if__7(lines[index])) {
                do__10(writer, 0, y);
                do__11(writer, lines[index], fontResource);
            }
        }
        if__4(writer);
        return output;
    }

    public String break_() {
        return richText ? defaultValue : value;
    }
}
