/*
 * A font that reports the /TrueType subtype and attaches its own FontDescriptor. When for_.goto_()
 * is true, it builds an ae encoder from the metrics. It feeds the encoder each character given to
 * do__10, and in do__2 the encoder writes into the stream before the superclass does.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.p6a2feef8;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.as;
import com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.q;
import com.aspose.slides.pbdb106a0.p9f36407e.aa;
import com.aspose.slides.pbdb106a0.p9f36407e.ae;

public class TrueTypeFont extends as {

    private ae encoder;


    public TrueTypeFont(q dc, int fontFlags, aa fontMetrics, int type) {
        super(dc, fontFlags, fontMetrics, type);

        do__12(new FontDescriptor(dc, this));
        do__9((char) do__4);

        // Sized do__4 + 1 so that indices 0 through do__4 inclusive fit.
        boolean widths[] = new boolean[do__4 + 1];
        do__8(widths);

        if (shouldEncode()) {
            encoder = new ae(fontMetrics, false, false);
        }
    }

    public String for_() {
        return "/TrueType";
    }

    public void do__2(Stream output) {
        if (shouldEncode()) {
            encoder.do__4(output, true, false);
        }

        super.do__2(output);
    }

    private boolean shouldEncode() {
        return for_.goto_();
    }

    public void do__10(String text) {
        if (shouldEncode()) {
            // Each character is passed on one at a time, duplicates included, before the
            // superclass handles the whole text.
            for (int i = 0; i < text.length(); i++) {

                char c = text.charAt(i);
                encoder.do__2(c);
            }
        }

        super.do__10(text);
    }

    protected String buildName() {
        msStringBuilder name = new msStringBuilder();

        name.do__12(styleName());

        if (isBold() && isItalic()) {
            name.do__12(",BoldItalic");
        } else if (isBold()) {
            name.do__12(",Bold");
        } else if (isItalic()) {
            name.do__12(",Italic");
        }

        // Unlike FontBase.buildName, no subset prefix is ever added, and do__9 receives an empty
        // string.
        return name.do__9(" ", "").toString();
    }

}
