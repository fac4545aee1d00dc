/*
 * Converts colors between names, packed RGB integers and PatternSource values. parseColor matches
 * a fixed set of names case-insensitively against SystemColorTable entries and light gray, and
 * hands any other string to ScaledPathContext.convertFrom. colorToName goes the other way: "" for
 * an empty color, a lower-case or fixed name for a system color, the color's own name for a known
 * color, and "#RRGGBB" for a plain RGB color. Packed integers keep red in the low byte and blue in
 * bits 16–23.
 */
package com.aspose.imaging.internal.colors;

import com.aspose.imaging.internal.arrays.MessageFormatter;

public final class ColorConverter {
    /**
     * parseColor's switch depends on these index positions, so reordering the names changes which
     * color each one yields. Indices 0 and 1 give the same color, and so do 2 and 3.
     */
    private static final com.aspose.imaging.internal.collections.ThreeValueEnum systemColorNames
            = new com.aspose.imaging.internal.collections.ThreeValueEnum(
            "buttonface", // 0
            "threedface", // 1
            "buttonhighlight", // 2
            "threedlightshadow", // 3
            "buttonshadow", // 4
            "captiontext", // 5
            "threeddarkshadow", // 6
            "threedhighlight", // 7
            "background", // 8
            "buttontext", // 9
            "infobackground", // 10
            "lightgrey"); // 11

    private ColorConverter() {
    }

    /**
     * Converts string to color.
     */
    public static com.aspose.imaging.internal.colors.PatternSource parseColor(String color) {
        // A null or empty string gives a copy of the EMPTY color.
        if (color == null || color.length() == 0) {
            return com.aspose.imaging.internal.colors.PatternSource.EMPTY.copy();
        } else {
            // The name is lower-cased before lookup, so "ButtonFace" matches index 0. Any index
            // outside 0–11 goes to the default branch.
            switch (systemColorNames.indexOf(MessageFormatter.toLowerInvariant(color))) {
                case 0:
                case 1:
                    return com.aspose.imaging.internal.colors.SystemColorTable.getButtonFace();
                case 2:
                case 3:
                    return com.aspose.imaging.internal.colors.SystemColorTable.getButtonHighlight();
                case 4:
                    return com.aspose.imaging.internal.colors.SystemColorTable.getButtonShadow();
                case 5:
                    return com.aspose.imaging.internal.colors.SystemColorTable.getCaptionText();
                case 6:
                    return com.aspose.imaging.internal.colors.SystemColorTable.getThreeDDarkShadow();
                case 7:
                    return com.aspose.imaging.internal.colors.SystemColorTable.getThreeDHighlight();
                case 8:
                    return com.aspose.imaging.internal.colors.SystemColorTable.getBackground();
                case 9:
                    return com.aspose.imaging.internal.colors.SystemColorTable.getButtonText();
                case 10:
                    return com.aspose.imaging.internal.colors.SystemColorTable.getInfoBackground();
                case 11:
                    return com.aspose.imaging.internal.colors.PatternSource.getLightGray();
                default:
                    // The default branch parses with the default culture. The cast requires
                    // convertFrom to return a PatternSource.
                    return (com.aspose.imaging.internal.colors.PatternSource) new ScaledPathContext().convertFrom(
                            com.aspose.imaging.internal.globalization.CultureInfo.getDefaultCulture(), color);
            }
        }
    }

    static com.aspose.imaging.internal.colors.PatternSource colorFromRgbInt(int rgb) {
        com.aspose.imaging.internal.colors.PatternSource rgbNativeColor;
        // Red comes from the low byte, green from bits 8–15 and blue from bits 16–23; the top byte
        // is ignored and alpha is always 255. For example, 0x00FF8000 gives R=0x00, G=0x80,
        // B=0xFF.
        rgbNativeColor = com.aspose.imaging.internal.colors.PatternSource.fromArgb(255, rgb & 0xFF, (rgb >> 8) & 0xFF, (rgb >> 16) & 0xFF).copy();
        com.aspose.imaging.internal.colors.PatternSource tmp = KnownColorTable.findKnownColor(rgbNativeColor.copy()).copy();
        // An empty result from findKnownColor means no match, so the plain RGB color is returned
        // instead.
        return tmp.isEmpty() ? rgbNativeColor : tmp;
    }

    /**
     * toDrawingColor and toNativeColor both return exactly colorFromRgbInt's result.
     */
    public static com.aspose.imaging.internal.colors.PatternSource toDrawingColor(int rgb) {
        return colorFromRgbInt(rgb);
    }

    public static com.aspose.imaging.internal.colors.PatternSource toNativeColor(int rgb) {
        return colorFromRgbInt(rgb);
    }

    /**
     * Converts color to string.
     */
    public static String colorToName(com.aspose.imaging.internal.colors.PatternSource color) {
        int sysColorIdx;
        // The checks run in this order: empty, then system, then known. If none match, the color
        // is formatted as a hex string of its R, G and B bytes.
        if (color.isEmpty()) {
            // Empty
            return "";
        } else if (color.isSystemColor()) {
            // System
            switch (sysColorIdx = color.getKnownColorIndex()) {
                // These indices take the name from KnownColorTable, lower-cased with the default
                // culture. The indices below map to fixed names, and any unlisted index gives "".
                case 1:
                case 2:
                case 4:
                case 12:
                case 13:
                case 14:
                case 16:
                case 17:
                case 18:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26: {
                    return MessageFormatter.toLower(KnownColorTable.getColorName(sysColorIdx), com.aspose.imaging.internal.globalization.CultureInfo.getDefaultCulture());
                }
                case 3:
                    return "captiontext";
                case 5:
                    return "buttonface";
                case 6:
                    return "buttonshadow";
                case 7:
                    return "threeddarkshadow";
                case 8:
                    return "buttonface";
                case 9:
                    return "buttonhighlight";
                case 10:
                    return "buttontext";
                case 11:
                    return "background";
                case 15:
                    return "highlight";
                case 19:
                    return "infobackground";
                default:
                    return "";
            }
        } else if (color.isKnownColor()) {
            // Known
            if (com.aspose.imaging.internal.colors.PatternSource.areEqual(color, com.aspose.imaging.internal.colors.PatternSource.getLightGray())) {
                return "LightGrey";
            }
            return color.getName();
        } else {
            // Rgb
            return toHexString(color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF);
        }
    }

    /**
     * Values 0–9 map to '0'–'9' (0x30 plus the value), and values 10–15 map to upper-case 'A'–'F'
     * (0x37 plus the value). For example, 11 gives 0x42, 'B'. Inputs are expected in the range
     * 0–15.
     */
    static char toHexDigit(int digitValue) {
        return (char) (digitValue > 9 ? 0x37 + digitValue : 0x30 + digitValue);
    }

    static String toHexString(int red, int green, int blue) {
        // Builds '#' followed by two hex digits per channel, high nibble first. For example, (255,
        // 128, 0) gives "#FF8000".
        final char[] data = new char[7];
        data[0] = '#';
        data[1] = toHexDigit((red >> 4) & 0xF);
        data[2] = toHexDigit(red & 0xF);
        data[3] = toHexDigit((green >> 4) & 0xF);
        data[4] = toHexDigit(green & 0xF);
        data[5] = toHexDigit((blue >> 4) & 0xF);
        data[6] = toHexDigit(blue & 0xF);
        return new String(data);
    }

    /**
     * Converts a stored color to an RGB.
     *
     * @param color A stored color.
     * @return Converted RGB color
     */
    public static int toRgbInt(com.aspose.imaging.internal.colors.PatternSource color) {
        // Packs the channels in the same layout colorFromRgbInt reads, and alpha is dropped. For
        // example, R=0x12, G=0x34, B=0x56 give 0x563412.
        return ((color.getB() & 0xFF) << 16) | ((color.getG() & 0xFF) << 8) | (color.getR() & 0xFF);
    }

    /**
     * Converts a stored color to an RGB.
     *
     * @param color A stored color.
     * @return Converted RGB color
     */
    public static int toRgbValue(com.aspose.imaging.internal.colors.PatternSource color) {
        // Produces the same value as toRgbInt.
        return ((color.getB() & 0xFF) << 16) | ((color.getG() & 0xFF) << 8) | (color.getR() & 0xFF);
    }
}
