package com.aspose.ms.core.System.Drawing;

import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.FontStyle;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.GraphicsUnit;
import com.aspose.ms.System.Drawing.StringFormat;
import com.aspose.ms.System.Drawing.Text.FontCollection;

import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

/**
 * Conversions between GDI+ fonts and AWT font attributes used when text is measured and drawn.
 */
public final class FontHelper {
    private FontHelper() {
    }

    /**
     * A copy of the attributes with the FontStyle bits applied: bold sets WEIGHT_BOLD, italic
     * POSTURE_OBLIQUE, underline UNDERLINE_ON, strikeout STRIKETHROUGH_ON. With resetStyle the
     * style attributes of the source are cleared first, so bits not in style are turned off.
     */
    public static Map<TextAttribute, Object> deriveStyle(Map<TextAttribute, ?> attributes, int style, boolean resetStyle) {
        Map<TextAttribute, Object> result = new HashMap<TextAttribute, Object>();
        if (attributes != null) {
            result.putAll(attributes);
        }
        if (resetStyle) {
            result.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_REGULAR);
            result.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
            result.remove(TextAttribute.UNDERLINE);
            result.remove(TextAttribute.STRIKETHROUGH);
        }
        if ((style & FontStyle.Bold) != 0) {
            result.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        }
        if ((style & FontStyle.Italic) != 0) {
            result.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        }
        if ((style & FontStyle.Underline) != 0) {
            result.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        }
        if ((style & FontStyle.Strikeout) != 0) {
            result.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        }
        return result;
    }

    /**
     * The string without its trailing white space.
     */
    public static String trimEnd(String s) {
        int end = s.length();
        while (end > 0 && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(0, end);
    }

    /**
     * An AWT font of the family at that size, taken from the collection; when the collection has no
     * such family the AWT Dialog font, so the caller sees the name differ from the one asked for.
     */
    public static java.awt.Font specialCreateFont(String name, int size, FontCollection fontCollection) {
        java.awt.Font[] fonts = fontCollection == null ? null : fontCollection.getInternalFontCollection().getInitialFonts(name);
        if (fonts != null && fonts[0] != null) {
            return fonts[0].deriveFont((float) size);
        }
        return new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, size);
    }

    /**
     * The font with its AWT size in the page units of the graphics, so that drawn under the
     * page transform it gets the size its unit asks for. A World-unit size already is in page
     * units. A null font stays null.
     */
    public static Font getScaledFont(Graphics graphics, Font font) {
        if (font == null || graphics == null) {
            return font;
        }
        int pageUnit = graphics.getPageUnit();
        float pageScale = graphics.getPageScale();
        if (pageScale <= 0) {
            pageScale = 1;
        }
        int unit = font.getUnit();
        float size = font.getSize();
        float dpi = graphics.getDpiY();
        float scaledSize;
        if (unit == GraphicsUnit.World) {
            scaledSize = size;
        } else if (GraphicsUtils.unitPixelOrDisplay(pageUnit)) {
            scaledSize = (float) GraphicsUtils.unitConversion(unit, GraphicsUnit.Pixel, size, dpi, dpi);
        } else if (GraphicsUtils.unitPixelOrDisplay(unit)) {
            float pixelsPerUnit = (float) (dpi / GraphicsUtils.getSystemDpiY()
                    * GraphicsUtils.unitConversion(pageUnit, GraphicsUnit.Display, 1.0));
            scaledSize = size / (pageScale * pixelsPerUnit);
        } else {
            float systemDpi = GraphicsUtils.getSystemDpiY();
            scaledSize = (float) GraphicsUtils.unitConversion(unit, pageUnit, size, systemDpi, systemDpi) / pageScale;
        }
        if (Math.abs(scaledSize - font.getNativeObject().getSize2D()) < 1e-4f) {
            return font;
        }
        return Font.createScaledFont(font, scaledSize, GraphicsUnit.World);
    }

    /**
     * The font with AWT style attributes equal to its FontStyle, so underline and strikeout are
     * drawn and bold/italic are selected; a font already matching is returned as it is.
     */
    public static Font correctFontStyleIfNeeded(Font font, StringFormat format, int textRenderingHint) {
        if (font == null) {
            return null;
        }
        Map<TextAttribute, ?> attributes = font.getNativeObject().getAttributes();
        int style = font.getStyle();
        boolean underline = TextAttribute.UNDERLINE_ON.equals(attributes.get(TextAttribute.UNDERLINE));
        boolean strike = TextAttribute.STRIKETHROUGH_ON.equals(attributes.get(TextAttribute.STRIKETHROUGH));
        if (underline == ((style & FontStyle.Underline) != 0) && strike == ((style & FontStyle.Strikeout) != 0)) {
            return font;
        }
        return Font.createFontWithNewAttributes(font, deriveStyle(attributes, style, true));
    }

    /**
     * True for a Calibri font on a system without Calibri, which then is drawn with a font of
     * other metrics.
     */
    public static boolean isCalibriIssue(Font font) {
        if (font == null || !"Calibri".equalsIgnoreCase(font.getName())) {
            return false;
        }
        return font.getFontFamily().getTTFont(font.getStyle() & 3) == null;
    }

    /**
     * Default tab stops: every eight space widths of the font.
     */
    public static float[] getDefaultTabStops(Graphics graphics, Font font) {
        java.awt.FontMetrics metrics = graphics.getNativeObject().getFontMetrics(font.getNativeObject());
        return new float[]{8f * metrics.charWidth(' ')};
    }
}
