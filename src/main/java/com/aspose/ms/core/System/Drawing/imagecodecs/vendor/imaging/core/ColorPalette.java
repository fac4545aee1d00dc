package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.AsposeMsArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.ColorPaletteCacherUsingAlpha;

/**
 * <p>
 * The class represents color palette. Using the class you can index colors in the palette.
 * </p>
 */
public final class ColorPalette implements IColorPalette {
    /**
     * Packed ARGB values; the nearest-colour cacher is built lazily from this array.
     */
    private int[] entries;
    private ColorPaletteCacher colorPaletteCacher;
    private boolean isCompactPalette;

    /**
     * <p>
     * Initializes a new instance of the class.
     * </p>
     *
     * @param entries            The entries of the palette.
     * @param isCompactPalette - if set to {@code true} this is palette from the small image.
     */
    public ColorPalette(int[] entries, boolean isCompactPalette) {
        init(entries, isCompactPalette);
    }

    /**
     * <p>
     * Initializes a new instance of the class.
     * </p>
     *
     * @param entries The entries of the palette.
     */
    public ColorPalette(int[] entries) {
        this(entries, false);
    }

    /**
     * <p>
     * Initializes a new instance of the class.
     * </p>
     *
     * @param entries The entries of the palette.
     */
    public ColorPalette(Color[] entries) {
        // Converts each colour to packed ARGB; a null element throws.
        int[] rgb32Entries = new int[entries.length];
        for (int ind = 0; ind < entries.length; ind++) {
            rgb32Entries[ind] = entries[ind].toArgb();
        }

        init(rgb32Entries, false);
    }

    private void init(int[] entries, boolean isCompactPalette) {
        this.colorPaletteCacher = null;
        this.entries = entries;
        this.isCompactPalette = isCompactPalette;
    }

    /**
     * <p>
     * Gets the entries count.
     * </p>
     *
     * @return Entries count.
     */
    public int getEntriesCount() {
        return entries.length;
    }

    /**
     * <p>
     * Gets ARGB 32 palette entries (cloned).
     * </p>
     *
     * @return Palette entries
     */
    public int[] getArgb32Entries() {
        // Returns a copy, so callers cannot change the palette or the cacher built from it.
        int[] entries = AsposeMsArrayHelper.getColors(this.entries.length);
        System.arraycopy(this.entries, 0, entries, 0,  this.entries.length);

        return entries;
    }

    /**
     * <p>
     * Gets the entries (cloned).
     * </p>
     *
     * @return Palette entries
     */
    public Color[] getEntries() {
        Color[] entries = new Color[this.entries.length];
        for (int ind = 0; ind < this.entries.length; ind++) {
            entries[ind] = Color.fromArgb(this.entries[ind]);
        }

        return entries;
    }

    /**
     * <p>
     * Gets a value indicating whether this instance is compact palette (from small image).
     * </p>
     *
     * @return Compact palette flag.
     */
    public boolean isCompactPalette() {
        return isCompactPalette;
    }

    /**
     * <p>
     * Copies the palette to another instance of the class.
     * </p>
     *
     * @param colorPalette       The source color palette.
     * @param useCompactPalette  Compact palette flag.
     * @return Cloned instance of the source palette.
     */
    public static ColorPalette copyPalette(IColorPalette colorPalette, boolean useCompactPalette) {
        ColorPalette palette = null;
        if (colorPalette != null) {
            // Copies entries into a fresh array; a null source gives a null result rather than an
            // exception.
            int[] entries = AsposeMsArrayHelper.getColors(colorPalette.getEntriesCount());
            Array.boxing(colorPalette.getArgb32Entries()).copyTo(Array.boxing(entries), 0);
            palette = new ColorPalette(entries, useCompactPalette);
        }

        return palette;
    }

    /**
     * <p>
     * Copies the palette to another instance of the class.
     * </p>
     *
     * @param colorPalette The source color palette.
     * @return Cloned instance of the source palette.
     */
    public static ColorPalette copyPalette(IColorPalette colorPalette) {
        return copyPalette(colorPalette, colorPalette != null ? colorPalette.isCompactPalette() : false);
    }

    /**
     * <p>
     * Gets the index of the nearest color.
     * </p>
     *
     * @param color The color.
     * @return Index of the nearest color.
     */
    public int getNearestColorIndex(int color) {
        // The cacher is built on first lookup and kept, so entries must not change afterwards; an
        // empty palette fails here.
        ensureCacherInited();
        return colorPaletteCacher.getNearestColorIndex(color);
    }

    /**
     * <p>
     * Gets the index of the nearest color.
     * </p>
     *
     * @param color The color.
     * @return Index of the nearest color.
     */
    public int getNearestColorIndex(Color color) {
        return getNearestColorIndex(color.toArgb());
    }

    /**
     * <p>
     * Gets the color.
     * </p>
     *
     * @param index The color index.
     * @return Entry color
     */
    public int getArgb32Color(int index) {
        // Valid indices are 0 to count minus 1.
        if (index < entries.length && index >= 0)
            return entries[index];
        else
            throw new ArgumentOutOfRangeException("index", "The specified index lies out of the entries length.");
    }

    /**
     * <p>
     * Gets the color.
     * </p>
     *
     * @param index The color index.
     * @return Entry color
     */
    public Color getColor(int index) {
        return Color.fromArgb(getArgb32Color(index));
    }

    /**
     * Uses the RGB-only cacher when every entry has alpha 255, and the alpha-aware cacher
     * otherwise.
     */
    private void ensureCacherInited() {
        if (colorPaletteCacher != null)
            return;

        boolean onlyOpaque = true;
        for (int entry : entries) {
            int alpha = ((entry >> 24) & 0xFF);
            if (alpha != 255) {
                onlyOpaque = false;
                break;
            }
        }

        colorPaletteCacher = onlyOpaque ? new ColorPaletteCacher(entries) : new ColorPaletteCacherUsingAlpha(entries);
    }
}
