package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces;

import com.aspose.ms.System.Drawing.Color;

/**
 * A color palette that can be read as argb32 values or as Color objects, and searched for the
 * closest entry.
 */
public interface IColorPalette {
    /**
     * Gets the count of palette entries.
     */
    int getEntriesCount();

    /**
     * Returns color palette entries in argb32 format.
     */
    int[] getArgb32Entries();

    /**
     * Returns color palette entries.
     */
    Color[] getEntries();

    /**
     * Identifies what type of palette.
     */
    boolean isCompactPalette();

    /**
     * Get the nearest color.
     *
     * @param argb32Color the color we trying to find.
     * @return the nearest color.
     */
    int getNearestColorIndex(int argb32Color);

    /**
     * Get the nearest color.
     *
     * @param color the color we trying to find.
     * @return the nearest color.
     */
    int getNearestColorIndex(Color color);

    /**
     * Gets the color in argb32 format.
     *
     * @param colorIndex the index of required color.
     * @return the argb32 color.
     */
    int getArgb32Color(int colorIndex);

    /**
     * Gets the color in specific format;
     *
     * @param colorIndex the index of required color.
     * @return the color.
     */
    Color getColor(int colorIndex);
}
