/*
 * Builds an AWT font from a log-font description, along with a rotated variant and underline and
 * strikethrough flags. configure resolves the family, size, weight, posture and width into
 * TextAttribute values. applyFont later sets either the plain or the rotated font on the state's
 * graphics.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.util.HashMap;

final class TextFont {
    final static int FAMILY_MASK = 0xF0;
    final static int FAMILY_DONTCARE = 0 << 4;
    final static int FAMILY_ROMAN = 1 << 4;
    final static int FAMILY_SWISS = 2 << 4;
    final static int FAMILY_MODERN = 3 << 4;
    final static int FAMILY_SCRIPT = 4 << 4;  // Handwriting
    final static int FAMILY_DECORATIVE = 5 << 4;  // Decorative/Novelty
    String family;
    int style;
    Font font;
    Font rotatedFont;
    float ascent = 0f;
    boolean underlined;
    boolean strikethrough;

    /**
     * Maps a numeric weight to a TextAttribute weight in steps of 100. Below 300 is extra light,
     * 300–399 demilight, 400–499 regular, 500–599 medium, 600–699 demibold, 700–799 bold and
     * 800–899 extrabold. 900 and above is ultrabold, so 650 gives WEIGHT_DEMIBOLD.
     */
    static Float toWeight(int weight) {
        if (weight < 400) {
            if (weight < 300) {
                return TextAttribute.WEIGHT_EXTRA_LIGHT;
            } else {
                return TextAttribute.WEIGHT_DEMILIGHT;
            }
        } else {
            if (weight < 700) {
                if (weight < 500) {
                    return TextAttribute.WEIGHT_REGULAR;
                } else if (weight < 600) {
                    return TextAttribute.WEIGHT_MEDIUM;
                } else {
                    return TextAttribute.WEIGHT_DEMIBOLD;
                }
            } else {
                if (weight < 800) {
                    return TextAttribute.WEIGHT_BOLD;
                } else if (weight < 900) {
                    return TextAttribute.WEIGHT_EXTRABOLD;
                } else {
                    return TextAttribute.WEIGHT_ULTRABOLD;
                }
            }
        }
    }

    TextFont(RenderState state, ExtendedLogFont lf) {
        configure(state, lf.logFont, lf);
    }

    TextFont(RenderState state, LogFont lf) {
        configure(state, lf, null);
    }

    private void configure(RenderState state, LogFont lf, ExtendedLogFont elf) {
        // Both raw values are tenths. ascentRaw 900 with descentRaw 0 gives an ascent of 90 and a
        // rotation of −90 degrees.
        this.ascent = ((float) lf.ascentRaw) / 10.0f;
        float rot = ((float) (lf.descentRaw - lf.ascentRaw)) / 10.0f;
        int fontStyle = Font.PLAIN;
        // detect font family from charSet
        this.style = lf.charSet & 0xFF;
        if (lf.weight >= 500) {
            fontStyle |= Font.BOLD;
        }
        if (lf.italic != 0) {
            fontStyle |= Font.ITALIC;
        }
        HashMap attr = new HashMap();
        this.family = lf.faceName;
        // resolveFamily is consulted only when no face name is given, and the masked charSet goes
        // in as the style.
        if (this.family == null) {
            this.family = state.resolveFamily(this.style, lf.pitch);
        }
        // An empty family falls back to a logical family chosen by the high nibble of
        // pitchAndFamily. For example, 0x22 masks to 0x20 and gives "sansserif".
        if (!"".equals(this.family)) {
            // use detected font family
            attr.put(TextAttribute.FAMILY, this.family);
        } else {
            // use generic font family
            String familyName;
            switch (lf.pitchAndFamily & TextFont.FAMILY_MASK) {
                case TextFont.FAMILY_ROMAN:
                    familyName = "serif";
                    break;
                case TextFont.FAMILY_SWISS:
                    familyName = "sansserif";
                    break;
                case TextFont.FAMILY_MODERN:
                    familyName = "monospaced";
                    break;
                case TextFont.FAMILY_SCRIPT:
                    familyName = "script";
                    break;
                case TextFont.FAMILY_DECORATIVE:
                    familyName = "decorative";
                    break;
                case TextFont.FAMILY_DONTCARE:
                default:
                    familyName = "";
                    break;
            }
            attr.put(TextAttribute.FAMILY, familyName);
            this.family = familyName;
        }
        Float size = null;
        // A positive height is divided by 1.2 (24 gives 20) and a negative height is negated (−12
        // gives 12). A zero height leaves the size to Font's default.
        if (lf.height > 0) {
            size = new Float(lf.height / 1.2f);
        } else if (lf.height < 0) {
            size = new Float(-lf.height);
        }
        if (size != null) {
            attr.put(TextAttribute.SIZE, size);
        }
        // A zero weight adds no weight attribute, so the font keeps its default weight.
        if (lf.weight != 0) {
            attr.put(TextAttribute.WEIGHT, toWeight(lf.weight));
        }
        if (lf.italic != 0) {
            attr.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        } else {
            attr.put(TextAttribute.POSTURE, TextAttribute.POSTURE_REGULAR);
        }
        // These are kept as flags only; no underline or strikethrough attribute is set on the
        // font.
        this.underlined = lf.underline != 0;
        this.strikethrough = lf.strikeOut != 0;
        font = new Font(attr);
        // Rescales the width so the mean advance of the characters FontMetrics.getWidths reports
        // matches lf.width. A mean of 8 with a width of 6 sets WIDTH to 0.75, and the font is then
        // rebuilt.
        if (lf.width != 0 && size != null) {
            FontMetrics fm = state.graphics().getFontMetrics(font);
            int[] widths = fm.getWidths();
            float w = 0;
            for (int i = 0; i < widths.length; ++i) {
                w += widths[i];
            }
            w /= widths.length;
            attr.put(TextAttribute.WIDTH, new Float(lf.width / w));
            font = new Font(attr);
        }
        // Derived after any width change, so the rotated font keeps the same width. Rotations
        // within 0.05 degrees reuse the plain font.
        if (Math.abs(rot) > 0.05) {
            rotatedFont = font.deriveFont(AffineTransform.getRotateInstance(Math.toRadians(rot)));
        } else {
            rotatedFont = font;
        }
    }

    /**
     * font and rotatedFont are the same object here, so applyFont sets this font for any rotation
     * value.
     */
    TextFont(String family, int style, int size) {
        this.rotatedFont = this.font = new Font(family, style, size);
        this.family = family;
        this.style = 1;
    }

    /**
     * Only a rotation value of 2 selects the rotated font; every other value uses the plain one.
     */
    void applyFont(RenderState state, int rotation) {
        Font font = (rotation == 2) ? rotatedFont : this.font;
        state.graphics().setFont(font);
    }
}
