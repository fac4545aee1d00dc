/*
 * Measures text in pixels with AWT font metrics taken from a small scratch image's Graphics.
 * getInstance creates one shared measurer on first use; each measureText call converts the font to
 * AWT and returns width and height as a Size.
 */
package com.aspose.slides;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

class TextMeasurer {
    private static TextMeasurer instance;
    private BufferedImage scratchImage = new BufferedImage(10, 10, 10);
    private Graphics scratchGraphics;

    public TextMeasurer() {
        this.scratchGraphics = this.scratchImage.getGraphics();
    }

    public static TextMeasurer getInstance() {
        if(null == instance) {
            instance = new TextMeasurer();
        }

        return instance;
    }

    public com.aspose.ms.System.Drawing.Size measureText(String text, com.aspose.slides.util.drawing.Font font) {
        FontMetrics fm = this.scratchGraphics.getFontMetrics(font.toAwtFont());
        int width = 0;
        int height = 0;
        // For text with newlines, height is the font height times the line count from split, which
        // drops trailing empty strings: "a\nb" counts two lines, "a\n" only one. Width is measured
        // over the whole string, not per line, and null text gives 0 by 0.
        if(null != text && text.indexOf(10) != -1) {
            if(null != text) {
                String[] lines = text.split("\n");

                for(int i = 0; i < lines.length; ++i) {
                    height += fm.getHeight();
                }

                width = fm.stringWidth(text);
            }
        } else if(null != text) {
            width = fm.stringWidth(text);
            height = fm.getHeight();
        }

        return new com.aspose.ms.System.Drawing.Size(width, height);
    }
}
