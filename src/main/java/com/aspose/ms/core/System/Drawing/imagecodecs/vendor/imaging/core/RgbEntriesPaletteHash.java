package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

import java.util.HashMap;
import java.util.Map;

/// <summary>
/// Class helper to boost grayscale palette.
/// </summary>
public final class RgbEntriesPaletteHash implements IColorPalette
{
    /// <summary>
    /// The linked palette
    /// </summary>
    private final IColorPalette palette;

    /// <summary>
    /// The optimized hasher
    /// </summary>
    private final OptimizedHasher hasher;

    /// <summary>
    /// Abstract optimized hasher.
    /// </summary>
    private abstract static class OptimizedHasher
    {
        /// <summary>
        /// The palette to hash
        /// </summary>
        protected final IColorPalette Palette;

        /// <summary>
        /// Initializes a new instance of the <see cref="OptimizedHasher"/> class.
        /// </summary>
        /// <param name="colorPalette">The color palette.</param>
        protected OptimizedHasher(IColorPalette colorPalette)
        {
            // remember palette for an ability to return the color
            Palette = colorPalette;
        }

        /// <summary>
        /// Gets the nearest color index.
        /// </summary>
        /// <param name="argb32Color">Color of the argb32.</param>
        /// <returns>The nearest color index.</returns>
        public abstract int getNearestColorIndex(int argb32Color);
    }

    /// <summary>
    /// Class helper to boost grayscale palette.
    /// </summary>
    private static class OptimizedHasher8 extends OptimizedHasher
    {
        /// <summary>
        /// The ARGB hash keys
        /// </summary>
        private final byte[] paletteHash = new byte[256 * 256 * 256];

        /// <summary>
        ///The ARGB hash hits status
        /// </summary>
        private final byte[] paletteHashHits = new byte[256 * 256 * 256];

        /// <summary>
        /// Initializes a new instance of the <see cref="RgbEntriesPaletteHash.OptimizedHasher8"/> class.
        /// </summary>
        /// <param name="colorPalette">The color palette.</param>
        public OptimizedHasher8(IColorPalette colorPalette)
        {
            // Each instance allocates two 16M-entry arrays (about 32 MB in total) up front.
            super(colorPalette);
        }

        /// <summary>
        /// Gets the nearest color index.
        /// </summary>
        /// <param name="argb32Color">Color of the argb32.</param>
        /// <returns>The nearest color index.</returns>
        @Override
        public int getNearestColorIndex(int argb32Color)
        {
            // reset the alpha value for keys hashing
            int argb = argb32Color & 0xffffff;

            // check the value is already in keys
            byte entryValue;
            // A separate hit array marks which slots have been filled, since a stored index of 0
            // cannot be told apart from an empty slot.
            if ((paletteHashHits[argb]) > 0) {
                // pick value from keys
                entryValue = paletteHash[argb];
            } else {
                // in case value was not friendly stored
                entryValue = (byte) Palette.getNearestColorIndex(argb32Color);

                // store value to hash
                paletteHashHits[argb] = 1;
                // The key drops alpha, so colors that differ only in alpha share the first cached
                // result.
                paletteHash[argb] = entryValue;
            }

            // return the result
            return entryValue & 0xff;
        }
    }

    /// <summary>
    /// Class helper to boost grayscale palette.
    /// </summary>
    private static class OptimizedHasher16 extends OptimizedHasher
    {
        /// <summary>
        /// The ARGB hash keys
        /// </summary>
        private final short[] paletteHash = new short[256 * 256 * 256];

        /// <summary>
        ///The ARGB hash hits status
        /// </summary>
        private final byte[] paletteHashHits = new byte[256 * 256 * 256];

        /// <summary>
        /// Initializes a new instance of the <see cref="RgbEntriesPaletteHash.OptimizedHasher16"/> class.
        /// </summary>
        /// <param name="colorPalette">The color palette.</param>
        public OptimizedHasher16(IColorPalette colorPalette)
        {
            super(colorPalette);
        }

        /// <summary>
        /// Gets the nearest color index.
        /// </summary>
        /// <param name="argb32Color">Color of the argb32.</param>
        /// <returns>The nearest color index.</returns>
        @Override
        public int getNearestColorIndex(int argb32Color)
        {
            // reset the alpha value for keys hashing
            int argb = argb32Color & 0xffffff;

            // check the value is already in keys
            short entryValue;
            // The hit flag distinguishes a cached index 0 from an unfilled slot.
            if ((paletteHashHits[argb]) > 0) {
                // pick value from keys
                entryValue = paletteHash[argb];
            } else {
                // in case value was not friendly stored
                entryValue = (short) Palette.getNearestColorIndex(argb32Color);

                // store value to hash
                paletteHashHits[argb] = 1;
                // The short cast keeps indices up to 65535; the return is masked with 0xffff so
                // values above 32767 do not come back negative.
                paletteHash[argb] = entryValue;
            }

            // return the result
            return entryValue & 0xffff;
        }
    }

    /// <summary>
    /// Class helper to boost grayscale palette.
    /// </summary>
    private static class OptimizedHasher32 extends OptimizedHasher
    {
        /// <summary>
        /// The ARGB hash keys
        /// </summary>
        private final int[] paletteHash = new int[256 * 256 * 256];

        /// <summary>
        ///The ARGB hash hits status
        /// </summary>
        private final byte[] paletteHashHits = new byte[256 * 256 * 256];

        /// <summary>
        /// Initializes a new instance of the <see cref="RgbEntriesPaletteHash.OptimizedHasher32"/> class.
        /// </summary>
        /// <param name="colorPalette">The color palette.</param>
        public OptimizedHasher32(IColorPalette colorPalette)
        {
            // This hasher allocates 16M ints plus 16M flags, about 80 MB, when constructed.
            super(colorPalette);
        }

        /// <summary>
        /// Gets the nearest color index.
        /// </summary>
        /// <param name="argb32Color">Color of the argb32.</param>
        /// <returns>The nearest color index.</returns>
        @Override
        public int getNearestColorIndex(int argb32Color)
        {
            // reset the alpha value for keys hashing
            int argb = argb32Color & 0xffffff;

            // check the value is already in keys
            int entryValue;
            // The key drops alpha, so the cached result ignores the alpha of later lookups with
            // the same RGB.
            if ((paletteHashHits[argb]) > 0) {
                // pick value from keys
                entryValue = paletteHash[argb];
            } else {
                // in case value was not friendly stored
                entryValue = Palette.getNearestColorIndex(argb32Color);

                // store value to hash
                paletteHashHits[argb] = 1;
                paletteHash[argb] = entryValue;
            }

            // return the result
            return entryValue;
        }
    }

    /// <summary>
    /// Class helper to boost grayscale palette.
    /// </summary>
    private static class OptimizedHasherUsingMap extends OptimizedHasher
    {
        /// <summary>
        /// Palette indices table for the image
        /// </summary>
        private final Map<Integer, Integer> colorToPaletteIndTable = new HashMap<Integer, Integer>();

        /// <summary>
        /// Initializes a new instance of the <see cref="RgbEntriesPaletteHash.OptimizedHasherUsingMap"/> class.
        /// </summary>
        /// <param name="colorPalette">The color palette.</param>
        public OptimizedHasherUsingMap(IColorPalette colorPalette)
        {
            super(colorPalette);
        }

        /// <summary>
        /// Gets the nearest color index.
        /// </summary>
        /// <param name="argb32Color">Color of the argb32.</param>
        /// <returns>The nearest color index.</returns>
        @Override
        public int getNearestColorIndex(int argb32Color)
        {
            // Here the key is the full ARGB value, so alpha does take part in the lookup, unlike
            // the array hashers.
            Integer paletteInd = this.colorToPaletteIndTable.get(argb32Color);
            if (paletteInd == null) {
                // A miss calls the wrapped palette's search once per distinct color and then
                // caches the result. The map grows with no bound.
                paletteInd = Palette.getNearestColorIndex(argb32Color);

                // store the found palette index into the table
                this.colorToPaletteIndTable.put(argb32Color, paletteInd);
            }

            return paletteInd;
        }
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="RgbEntriesPaletteHash"/> class.
    /// </summary>
    /// <param name="palette">The palette.</param>
    public RgbEntriesPaletteHash(IColorPalette palette)
    {
        // check the palette count for an ability to create optimized hasher
        if (palette.getEntriesCount() <= 256) {
            // create optimized hasher
            this.hasher = new OptimizedHasherUsingMap(palette);
        } else if (palette.getEntriesCount() <= 65536) {
            // create optimized hasher
            this.hasher = new OptimizedHasher16(palette);
        } else {
            // create optimized hasher
            this.hasher = new OptimizedHasher32(palette);
        }

        // remember palette for an ability to return the color
        this.palette = palette;
    }

    /// <summary>
    /// Gets the entries count.
    /// </summary>
    /// <returns>The count of palette entries.</returns>
    @Override
    public int getEntriesCount()
    {
        // All palette data calls pass straight to the wrapped palette; only the nearest-index
        // lookup goes through the hasher.
        return this.palette.getEntriesCount();
    }

    /// <summary>
    /// Gets the entries in Argb32 format.
    /// </summary>
    /// <returns>Palette entries in Argb32 format.</returns>
    @Override
    public int[] getArgb32Entries()
    {
        return this.palette.getArgb32Entries();
    }

    /// <summary>
    /// Gets the entries in <see cref="T:System.Drawing.Color" / format./>
    /// </summary>
    /// <returns>Palette entries in <see cref="T:System.Drawing.Color" /> format.</returns>
    @Override
    public Color[] getEntries()
    {
        return this.palette.getEntries();
    }

    /// <summary>
    /// Gets a value indicating whether this <see cref="RgbEntriesPaletteHash"/> is compact.
    /// </summary>
    /// <value><c>true</c> if compact; otherwise, <c>false</c>.</value>
    @Override
    public boolean isCompactPalette()
    {
        return this.palette.isCompactPalette();
    }

    /// <summary>
    /// Gets the index of the nearest color.
    /// </summary>
    /// <param name="argb32Color">Color of the argb32.</param>
    /// <returns>The nearest color index.</returns>
    @Override
    public int getNearestColorIndex(int argb32Color)
    {
        // Results are cached for the lifetime of this object, so the wrapped palette must not
        // change after construction.
        return this.hasher.getNearestColorIndex(argb32Color);
    }

    /// <summary>
    /// Gets the index of the nearest color.
    /// </summary>
    /// <param name="color">The color.</param>
    /// <returns>The nearest color index.</returns>
    @Override
    public int getNearestColorIndex(Color color)
    {
        // The call is routed through the packed ARGB overload so it shares the same cache.
        return this.getNearestColorIndex(color.toArgb());
    }

    /// <summary>
    /// Gets the color at specified index. The color is in a ARGB32 format.
    /// </summary>
    /// <param name="index">The index.</param>
    /// <returns>The color at a particular index in ARGB32 format</returns>
    @Override
    public int getArgb32Color(int index)
    {
        return this.palette.getArgb32Color(index);
    }

    /// <summary>
    /// Gets the color at specified index.
    /// </summary>
    /// <param name="index">The index.</param>
    /// <returns>The color at a particular index</returns>
    @Override
    public Color getColor(int index)
    {
        return this.palette.getColor(index);
    }
}
