/*
 * Creates drawing fonts that degrade gracefully. A direct construction by family name is tried
 * first. If the platform rejects it, a substitute family is chosen from the installed-font
 * registry, and the requested style is mapped to the nearest style that family supports.
 * resolveFamily runs before resolveStyle because the style choice depends on the family found.
 */
package com.aspose.slides.rendering.fonts;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.FontFamily;
import com.aspose.slides.textlayout.FontStyle;

public class FontFactory {
    private FontFactory() {
    }

    /**
     * Tries the requested name, then Times New Roman, then whatever installed family the registry
     * yields first; it throws only when the registry holds no families at all.
     */
    private static FontFamily resolveFamily(String fontName) {
        FontFamily font = FontRegistry.findFont(fontName);
        if (font == null) {
            font = FontRegistry.findFont("Times New Roman");
        }
        if (font == null) {
            font = FontRegistry.findAnyFont();
        }
        if (font == null) {
            throw new InvalidOperationException("No fonts are installed on the system.");
        }
        return font;
    }

    /**
     * Keeps the style if supported. Otherwise bold or italic escalates to bold-italic, and
     * bold-italic drops to italic and then bold. Anything still unmatched takes the first
     * supported of regular, bold, italic and bold-italic. For example, italic requested on a
     * family with only regular and bold gives regular, not bold.
     */
    private static int resolveStyle(FontFamily font, int requestedStyle) {
        if (font.supportsStyle(requestedStyle)) {
            return requestedStyle;
        }
        switch (requestedStyle) {
            case FontStyle.BOLD:
            case FontStyle.ITALIC:
                if (font.supportsStyle(FontStyle.BOLD_ITALIC)) {
                    return FontStyle.BOLD_ITALIC;
                }
                break;
            case FontStyle.BOLD_ITALIC:
                if (font.supportsStyle(FontStyle.ITALIC)) {
                    return FontStyle.ITALIC;
                } else if (font.supportsStyle(FontStyle.BOLD)) {
                    return FontStyle.BOLD;
                }
                break;
        }

        if (font.supportsStyle(FontStyle.REGULAR)) {
            return FontStyle.REGULAR;
        } else if (font.supportsStyle(FontStyle.BOLD)) {
            return FontStyle.BOLD;
        } else if (font.supportsStyle(FontStyle.ITALIC)) {
            return FontStyle.ITALIC;
        } else if (font.supportsStyle(FontStyle.BOLD_ITALIC)) {
            return FontStyle.BOLD_ITALIC;
        } else {
            throw new InvalidOperationException("No fonts of this family are available.");
        }
    }

    /**
     * The exact family and style are tried first. Only an ArgumentException from that attempt
     * triggers the family and style fallback, so other exceptions reach the caller.
     */
    public static Font createFont(String familyName, float emSize, int requestedStyle) {
        Font candidate = null;
        try {
            candidate = new Font(familyName, emSize, requestedStyle, 3);
        }
        catch (ArgumentException ignored) {
            FontFamily family = resolveFamily(familyName);
            int resolvedStyle = resolveStyle(family, requestedStyle);

            // Uses the resolved family's own registered name rather than familyName, so the retry
            // names a family the registry holds.
            candidate = new Font(family.getName(), emSize, resolvedStyle, 3);
        }

        return candidate;
    }
}
