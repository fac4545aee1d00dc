/*
 * Base for text layout strategies. It measures strings against a private 1×1 bitmap graphics
 * context and offers a greedy character-by-character wrapper that cuts text into TextPortion
 * pieces. Subclasses supply layoutLines and fitText, and each portion keeps a reference to this
 * breaker to call measureTextWithFont and fitText later.
 */
package com.aspose.slides.textlayout;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Char;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.imaging.bitmap.Bitmap;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.platform.system.drawing.Font;
import com.aspose.slides.platform.system.drawing.Graphics2;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.platform.system.drawing.StringFormatData;
import com.aspose.slides.platform.system.globalization.CultureSource;
import com.aspose.slides.rendering.resources.BrushHolder;
import com.aspose.slides.rendering.resources.FontBuilder;
import com.aspose.slides.rendering.styling.Brush;
import com.aspose.slides.rendering.styling.FontInfo;

public abstract class LineBreaker {
    private Graphics2 measurer;

    protected LineBreaker() {
        // The bitmap exists only to obtain a graphics context for measurement; nothing is drawn on
        // it.
        measurer = Graphics2.fromImage(new Bitmap(1, 1));
        measurer.setRenderingHints(Color2.getDefaults().getTextHints());
    }

    public SizeF measureText(String text, Font font) {
        // Rendering mode and quality are reapplied on every call before measuring, because the
        // measured result depends on them.
        measurer.setTextRenderingMode(3);
        measurer.setTextQuality(4);
        return measurer.measureString(text, font, 1000, StringFormatData.getDefault());
    }

    public SizeF measureTextWithFont(String text, FontInfo fontInfo) {
        BrushHolder holder = new BrushHolder();
        // The holder is disposed in finally, so anything gathered while building the font is
        // released even when building or measuring throws.
        try {
            return measureText(text, FontBuilder.build(fontInfo, holder));
        } finally {
            if (holder != null) {
                holder.dispose();
            }
        }
    }

    protected TextPortion[] wrapText(String text, float width, Brush brush, FontInfo font) {
        ArrayList result = new ArrayList();

        while (text.length() > 0) {
            String chunk = StringHelper.EMPTY;
            int i = 0;

            // The width test runs before each append, so a chunk ends only once it reaches width
            // or the text runs out. For example, width 10 and 4-unit characters measure 0, 4, 8,
            // 12, ending at three characters.
            while ((measureTextWithFont(chunk, font).getWidth() < width) && (i != text.length())) {
                chunk = StringHelper.append(chunk, Char.charToStringCulture(text.charAt(i++),
                        CultureSource.getCulture()));
            }

            result.addItem(new TextPortion(brush, font, StringHelper.copyOf(chunk), this));

            text = text.substring(i);
        }
        return (TextPortion[]) result.toArray();
    }


    public abstract TextPortion[] layoutLines(String text, float width,
                                              Brush brush, FontInfo font);


    public abstract String fitText(TextPortion portion, float width);
}
