/*
 * Represents a TrueType font for PDF output and gives it its own font descriptor at construction.
 * When the context enables subsetting, every character passed to showText is recorded in a glyph
 * subsetter, and writeTo writes that subset to the stream before the base class writes its part.
 * buildFontName adds a style suffix to the base name and then removes all spaces.
 */
package com.aspose.slides.export.pdf.writer.fonts;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfFontBase;
import com.aspose.g.FontBase;
import com.aspose.slides.export.typography.GlyphSubsetter;

public class TrueTypeFont extends PdfFontBase {

    private GlyphSubsetter usedChars;

    public TrueTypeFont(PdfContext context, int fontFlags, FontBase metrics, int maxChar) {
        super(context, fontFlags, metrics, maxChar);

        setFontDescriptor(new FontDescriptor(context, this));
        // lastChar is read after the base constructor has run. The flags array gets lastChar + 1
        // slots, so indexes 0 through lastChar all fit.
        setMaxChar((char) this.lastChar);
        this.setCharFlags(new boolean[this.lastChar + 1]);

        if (this.isSubset()) {

            this.usedChars = new GlyphSubsetter(metrics, false, false);
        }
    }

    public String getSubtype() {

        return "/TrueType";
    }

    public void writeTo(Stream writer) {

        if (this.isSubset()) {

            // The subset data is written ahead of everything the base writeTo writes.
            this.usedChars.writeSubset(writer, true, false);
        }

        super.writeTo(writer);
    }

    private boolean isSubset() {

        return context.isSubsetEnabled();
    }

    @Override
    public void showText(String text) {

        if (this.isSubset()) {

            // Each character is recorded before the base class handles the text; with subsetting
            // off, nothing is recorded.
            for (int i = 0; i < text.length(); i++) {

                char c = text.charAt(i);

                usedChars.addChar(c);
            }
        }

        super.showText(text);
    }

    @Override
    protected String buildFontName() {

        msStringBuilder str = new msStringBuilder();

        str.append(getBaseFontName());

        // Bold and italic together give a single combined suffix. For example, base name Times New
        // Roman with bold only yields TimesNewRoman,Bold, because spaces are stripped after the
        // suffix is appended.
        if (isBold() && isItalic()) {

            str.append(",BoldItalic");
        }

        else if (isBold()) {

            str.append(",Bold");
        }

        else if (isItalic()) {

            str.append(",Italic");
        }

        return str.replace(" ", "").toString();
    }
}
