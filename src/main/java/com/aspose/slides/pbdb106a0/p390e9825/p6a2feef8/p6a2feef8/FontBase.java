/*
 * Holds a font's style flags, metrics object and type, and turns the metrics into PDF descriptor
 * values on a 1000-unit scale. create chooses the concrete subclass from the type number. The font
 * name is built once in the constructor and cached, and setSubset rebuilds it. Descriptor getters
 * read the metrics directly, while isBold and isItalic compare the requested flags with the
 * metrics' own style bits.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p6a2feef8;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.q;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.x;
import com.aspose.slides.pbdb106a0.p9f36407e.aa;

import java.awt.geom.Rectangle2D;

public abstract class FontBase extends x {
    protected String name;
    protected aa metrics;
    private int flags;
    private int fontType;
    protected boolean subset;

    protected FontBase(q dc, int fontFlags, aa fontMetrics, int type) {
        super(dc);

        flags = fontFlags;
        metrics = fontMetrics;
        fontType = type;
        // The name is built here, while subset is still false. Later setSubset calls rebuild it.
        name = buildName();
    }

    public void do__2(Stream output) {
    }

    /**
     * Types 0 to 2 build a k and type 3 builds an i. Only k receives codePage. Any other type
     * throws InvalidOperationException.
     */
    public static FontBase create(q dc, int fontFlags, aa metrics, int type, int codePage) {
        FontBase f = null;

        switch (type) {
            case FontTypes.FONT_TYPE_0:
            case FontTypes.FONT_TYPE_1:
            case FontTypes.FONT_TYPE_2:
                f = new k(dc, fontFlags, metrics, type, codePage);
                break;
            case FontTypes.FONT_TYPE_3:
                f = new i(dc, fontFlags, metrics, type);
                break;
            default:
                throw new InvalidOperationException("Unexpected font type.");
        }

        return f;
    }

    /**
     * Multiplies before dividing in int arithmetic, so the result truncates; with case_() = 2048,
     * a value of 1536 gives 1536*1000/2048 = 750. A case_() of zero throws ArithmeticException.
     */
    protected int scale(int value) {
        return value * 1000 / metrics.case_();
    }

    /**
     * True only when flags asks for italic (bit 2) and metrics.byte_() lacks bit 2, so a face that
     * is already italic gets no ,Italic suffix.
     */
    public boolean isItalic() {
        return ((flags & 2) != 0 && (metrics.byte_() & 2) == 0);
    }

    /**
     * Same test with bit 1: bold is added to the name only when requested and not already present
     * in the metrics.
     */
    public boolean isBold() {
        return ((flags & 1) != 0 && (metrics.byte_() & 1) == 0);
    }

    public String getName() {
        return name;
    }

    /**
     * Negates the scaled value: a metrics value of 400 with case_() 2000 gives -200.
     */
    public int getDescent() {
        return -scale(metrics.else_());
    }

    public int getAscent() {
        return scale(metrics.char_());
    }

    public int getCapHeight() {
        return scale(metrics.throw_());
    }

    // Font descriptor flags: nonsymbolic, plus italic and force bold from the font style.
    public int getFlags() {
        // These bits come from the metrics, not from flags; with both metrics bits set the result
        // is 32 | 64 | 262144 = 262240.
        return 0 | 0x20 |
                ((metrics.byte_() & 2) != 0 ? 64 : 0) |
                ((metrics.byte_() & 1) != 0 ? 262144 : 0);
    }

    RectangleF boundingBox() {
        // Gives x and y from final_() and float_(), and width and height as the scaled
        // differences; for example, final_() -200 and short_() 1800 at case_() 2000 give x = -100
        // and width = 1000.
        return new RectangleF(scale(metrics.final_()), scale(metrics.float_()),
                scale(metrics.short_() - metrics.final_()), scale(metrics.super_() - metrics.float_()));
    }

    public Rectangle2D.Float getBounds() {
        return boundingBox().void_();
    }

    public float getItalicAngle() {
        return metrics.while_();
    }

    public int long_() {
        return 1;
    }

    public int getFontType() {
        return fontType;
    }

    public boolean isSubset() {
        return subset;
    }

    public void setSubset(boolean value) {
        // The name must be rebuilt so that the subset prefix is added or removed; writing the
        // protected field directly leaves a stale name.
        subset = value;
        name = buildName();
    }

    protected String styleName() {
        String gemoName = metrics.int_();
        // Falls back to for_() with spaces turned into #20 by do__13 when int_() is null.
        return gemoName != null ? gemoName : StringExtensions.do__13(metrics.for_(), " ", "#20");
    }

    protected String buildName() {
        msStringBuilder name = new msStringBuilder();

        // Only fonts marked as subset get the int_ value and "+" prepended.
        if (isSubset()) {
            name.do__12(int_);
            name.do__12("+");
        }

        name.do__12(styleName());

        // The suffixes are exclusive, so a font that is both bold and italic gets one ,BoldItalic
        // suffix rather than two.
        if (isBold() && isItalic())
            name.do__12(",BoldItalic");
        else if (isBold())
            name.do__12(",Bold");
        else if (isItalic())
            name.do__12(",Italic");

        // do__9 runs on the whole name, including any prefix.
        return name.do__9(" ", StringExtensions.do__2).toString();

    }
}
