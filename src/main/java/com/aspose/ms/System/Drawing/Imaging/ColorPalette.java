package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.Drawing.Color;

/**
 * Defines an array of colors that make up a color palette, with palette flags
 * (1 - has alpha, 2 - grayscale, 4 - halftone).
 */
public final class ColorPalette
{
    /**
     * The 16 standard colors of a 4bpp indexed image, as ARGB.
     */
    public static final int[] Palette16Indexed = {
        0xFF000000, 0xFF800000, 0xFF008000, 0xFF808000, 0xFF000080, 0xFF800080, 0xFF008080, 0xFF808080,
        0xFFC0C0C0, 0xFFFF0000, 0xFF00FF00, 0xFFFFFF00, 0xFF0000FF, 0xFFFF00FF, 0xFF00FFFF, 0xFFFFFFFF
    };

    /**
     * The halftone palette of an 8bpp indexed image, as ARGB: the 16 standard colors, 24 empty
     * entries and a 6x6x6 color cube.
     */
    public static final int[] Palette256Indexed = createHalftone256();

    private final int flags;
    private final Color[] entries;

    private ColorPalette(int flags, Color[] entries)
    {
        this.flags = flags;
        this.entries = entries;
    }

    private static int[] createHalftone256()
    {
        int[] pal = new int[256];
        System.arraycopy(Palette16Indexed, 0, pal, 0, 16);
        int i = 40;
        for (int r = 0; r < 6; r++)
        {
            for (int g = 0; g < 6; g++)
            {
                for (int b = 0; b < 6; b++)
                {
                    pal[i++] = 0xFF000000 | (r * 0x33) << 16 | (g * 0x33) << 8 | (b * 0x33);
                }
            }
        }
        return pal;
    }

    public static ColorPalette createPalette(int flags, Color[] entries)
    {
        return new ColorPalette(flags, entries);
    }

    public static ColorPalette createEmptyPalette()
    {
        return new ColorPalette(0, new Color[0]);
    }

    /**
     * A grayscale palette of {@code count} entries running from black to white.
     */
    public static ColorPalette createGgreyscalePalette(int count)
    {
        Color[] entries = new Color[count];
        for (int i = 0; i < count; i++)
        {
            int v = count > 1 ? i * 255 / (count - 1) : 0;
            entries[i] = Color.fromArgb(255, v, v, v);
        }
        return new ColorPalette(2, entries);
    }

    public int getFlags()
    {
        return flags;
    }

    public Color[] getEntries()
    {
        return entries;
    }

    public void setEntry(int index, Color value)
    {
        entries[index] = value;
    }

    /**
     * True when the palette has entries, that is, it can index the pixels of an image.
     */
    public boolean indexed()
    {
        return entries.length > 0;
    }
}
