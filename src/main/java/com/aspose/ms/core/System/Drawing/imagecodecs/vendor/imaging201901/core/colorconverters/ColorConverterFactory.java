/*
 * Chooses and initializes a pixel color converter for a given pair of source and destination pixel
 * layouts. A static registry is filled once in the class initializer. It maps a 64-bit key, built
 * from the source and destination pixel-format codes, to an ordered list of matchers. Each matcher
 * holds a converter class and the extra conditions under which it applies: destination bits,
 * destination format, or source bits. getConverter first tries special cases (a custom converter
 * for dithering method 2, or a FastColorConverter when formats and palettes line up), then asks
 * findConverter for a converter from the first matcher that accepts the pair. Whichever converter
 * is picked is initialized with all of the caller's arguments before it is returned, and an
 * unsupported pair ends in NotImplementedException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.colorconverters;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RgbEntriesPaletteHash;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IIndexedColorConverter;
import com.aspose.ms.lang.Operators;

/**
 * Factory class used for all color converters, based on source format, destination format
 * and other variables, this class will create the appropriate converter instance.
 *
 */
public class ColorConverterFactory {

    /**
     * Registry of converters. The key holds the source pixel-format code in the upper 32 bits and
     * the destination pixel-format code in the lower 32 bits. Each list keeps its matchers in
     * registration order, because findConverter stops at the first one that accepts. For example,
     * source 3 and destination 1 give key 3 * 2^32 + 1 = 12884901889.
     */
    private static final Dictionary<Long, List<ColorConverterComparer>> Converters;

    static {
        // Registration order below matters. Within one key list an earlier entry wins whenever
        // several would accept the same source and destination, so a more specific entry must be
        // added before a broader one for the same key.
        Converters = new Dictionary<Long, List<ColorConverterComparer>>();

        // Overloads are chosen by argument types. (class, source, destination int) matches on the
        // destination code only, and a trailing int adds a required destination bit count. A
        // PixelDataFormat requires its pixel-format code and bit count, and an int before a
        // PixelDataFormat also requires that source bit count. Here only a 12-bit source of format
        // 0 qualifies.
        addColorConverter(GrayscaleToRgb24Converter.class, 0, 12, PixelDataFormat.getRgb24BppPng());
        // Registered ahead of the general YCbCr to Rgb24BppPng entry added later under the same
        // key, so a 36-bit source is caught here first. A source of any other depth fails the
        // source-bit test and falls through to that later entry.
        addColorConverter(YCbCrToRgb24PngConverter.class, 3, 36, PixelDataFormat.getRgb24BppPng());
        // Under the key for source 2 and the Rgb24BppPng destination code, this entry comes before
        // the 32-bit source entry added later for that destination, and it accepts only 36-bit
        // sources.
        addColorConverter(DimensionColorConverter.class, 2, 36, PixelDataFormat.getRgb24BppPng());
        // Format-only overload: any destination with pixel-format code 4 is accepted for source
        // format 0, whatever its bit count.
        addColorConverter(GrayscaleToCmykColorConverter.class, 0, 4);
        // The PixelDataFormat overload also requires the destination bit count of
        // getGrayscaleAlpha(), but sets no condition on source bits.
        addColorConverter(GrayscaleToGrayscaleAlphaConverter.class, 0, PixelDataFormat.getGrayscaleAlpha());

        // grayscale
        addColorConverter(GrayscaleToYCbCrColorConverter.class, 0, 8, PixelDataFormat.getYCbCr());
        addColorConverter(GrayscaleToRgb24Converter.class, 0, 8, PixelDataFormat.getRgb24Bpp());
        // This key already holds the 12-bit source entry from the top of the initializer, which is
        // tried first; this entry covers 8-bit sources.
        addColorConverter(GrayscaleToRgb24Converter.class, 0, 8, PixelDataFormat.getRgb24BppPng());
        addColorConverter(GrayscaleToRgb32Converter.class, 0, 8, PixelDataFormat.getRgb32Bpp());
        addColorConverter(GrayscaleToRgba32PngConverter.class, 0, 8, PixelDataFormat.getRgba32Bpp());

        // grayscale with alpha
        addColorConverter(GrayscaleAlphaToYCbCrConverter.class, 0, 16, PixelDataFormat.getYCbCr());
        // Every grayscale-with-alpha entry here requires a 16-bit source, so a format 0 source of
        // another depth matches none of them.
        addColorConverter(GrayScaleAlphaToBgr24Converter.class, 0, 16, PixelDataFormat.getRgb24Bpp());
        addColorConverter(GrayscaleAlphaToBgr32Converter.class, 0, 16, PixelDataFormat.getRgb32Bpp());
        addColorConverter(GrayScaleAlphaToBgr16Converter.class, 0, 16, PixelDataFormat.getRgb16Bpp555());
        addColorConverter(GrayScaleAlphaToRgba32PngConverter.class, 0, 16, PixelDataFormat.getRgba32Bpp());
        addColorConverter(GrayscaleAlphaToRgb24PngConverter.class, 0, 16, PixelDataFormat.getRgb24BppPng());
        addColorConverter(GrayscaleAlphaToGrayscaleConverter.class, 0, 16, PixelDataFormat.getGrayscale());

        // YCbCr
        addColorConverter(YCbCrToRgb24PngConverter.class, 3, PixelDataFormat.getRgb24BppPng());
        // From here on the YCbCr entries carry no source-bit condition, so a YCbCr source of any
        // depth is accepted as long as the destination code and bit count match.
        addColorConverter(YCbCrToRgba32PngConverter.class, 3, PixelDataFormat.getRgba32Bpp());
        addColorConverter(YCbCrToRgb24Converter.class, 3, PixelDataFormat.getRgb24Bpp());
        addColorConverter(YCbCrToRgb16Converter.class, 3, PixelDataFormat.getRgb16Bpp555());
        addColorConverter(YCbCrToRgb32Converter.class, 3, PixelDataFormat.getRgb32Bpp());
        addColorConverter(YcbCrToCmykColorConverter.class, 3, PixelDataFormat.getCmyk());
        addColorConverter(YCbCrToGrayscaleColorConverter.class, 3, PixelDataFormat.getGrayscale());
        addColorConverter(YCbCrToGrayscaleAlphaConverter.class, 3, PixelDataFormat.getGrayscaleAlpha());

        // Bits-only overload: each entry accepts a destination of the given pixel-format code
        // whose bit count is 8, for destination codes 2, 1, 4, 0, 3 and 5. Each code forms its own
        // key, so their order relative to one another does not affect lookup.
        addColorConverter(YCbCrToIndexedConverter.class, 3, 2, 8);
        addColorConverter(YCbCrToIndexedConverter.class, 3, 1, 8);
        addColorConverter(YCbCrToIndexedConverter.class, 3, 4, 8);
        addColorConverter(YCbCrToIndexedConverter.class, 3, 0, 8);
        addColorConverter(YCbCrToIndexedConverter.class, 3, 3, 8);
        addColorConverter(YCbCrToIndexedConverter.class, 3, 5, 8);

        // CMYK
        addColorConverter(CmykToRgb24Converter.class, 4, 1, 24);
        // CMYK entries select by destination bit count alone. Within the key for source 4 and
        // destination 1, a 16-bit destination skips the 24-bit entry before it and stops here.
        addColorConverter(CmykToRgb16Converter.class, 4, 1, 16);
        addColorConverter(CmykToRgb32Converter.class, 4, 1, 32);
        addColorConverter(CmykToRgba32PngConverter.class, 4, 2, 32);
        addColorConverter(CmykToRgb24PngConverter.class, 4, 2, 24);
        addColorConverter(CmykToGrayscaleAlphaConverter.class, 4, 0, 16);
        addColorConverter(CmykToGrayscaleConverter.class, 4, 0, 8);
        // Format-only again: for destination code 3 any bit count is accepted.
        addColorConverter(CmyktoYCbCrConverter.class, 4, 3);
        // YCCK
        addColorConverter(YcckToCmykConverter.class, 5, 4);

        // The entries in this block fix the source bit count to 24 or 32 for source code 2, and to
        // 16, 24 or 32 for source code 1. A source whose depth is not listed for a destination
        // therefore finds no match among them.
        addColorConverter(Rgb24PngToRgb16Converter.class, 2, 24, PixelDataFormat.getRgb16Bpp555());
        addColorConverter(Rgb16ToRgb24PngConverter.class, 1, 16, PixelDataFormat.getRgb24BppPng());
        addColorConverter(Rgb24PngToRgb24Converter.class, 2, 24, PixelDataFormat.getRgb24Bpp());
        addColorConverter(Rgb24PngToRgb32Converter.class, 2, 24, PixelDataFormat.getRgb32Bpp());
        addColorConverter(Rgb24PngToRgba32PngConverter.class, 2, 24, PixelDataFormat.getRgba32Bpp());
        addColorConverter(Rgb24PngToCmykColorConverter.class, 2, 24, PixelDataFormat.getCmyk());
        addColorConverter(Rgb24PngToGrayscaleConverter.class, 2, 24, PixelDataFormat.getGrayscale());
        addColorConverter(Rgb24PngToGrayscaleAlphaConverter.class, 2, 24, PixelDataFormat.getGrayscaleAlpha());
        addColorConverter(Rgb24PngToYCbCrColorConverter.class, 2, 24, PixelDataFormat.getYCbCr());
        addColorConverter(Rgba32PngToIndexedConverter.class, 2, 32, PixelDataFormat.getRgbIndexed8Bpp());
        addColorConverter(Rgba32PngToRgb16Converter.class, 2, 32, PixelDataFormat.getRgb16Bpp555());
        addColorConverter(Rgba32PngToRgb24Converter.class, 2, 32, PixelDataFormat.getRgb24Bpp());
        addColorConverter(Rgba32PngToRgb32Converter.class, 2, 32, PixelDataFormat.getRgb32Bpp());
        addColorConverter(Rgba32PngToRgb24PngConverter.class, 2, 32, PixelDataFormat.getRgb24BppPng());
        addColorConverter(Rgba32PngToCmykColorConverter.class, 2, 32, PixelDataFormat.getCmyk());
        addColorConverter(Rgba32PngToGrayScaleConverter.class, 2, 32, PixelDataFormat.getGrayscale());
        addColorConverter(Rgba32PngToGrayScaleAlphaConverter.class, 2, 32, PixelDataFormat.getGrayscaleAlpha());
        addColorConverter(Rgba32PngToYCbCrColorConverter.class, 2, 32, PixelDataFormat.getYCbCr());

        // The same class is registered once per indexed destination depth.
        // AdvancedColorConverterWithSourceBits compares the full destination bit count, so each of
        // 1, 2, 4 and 8 bits needs its own entry.
        addColorConverter(Rgb16ToIndexedConverter.class, 1, 16, PixelDataFormat.getRgbIndexed1Bpp());
        addColorConverter(Rgb16ToIndexedConverter.class, 1, 16, PixelDataFormat.getRgbIndexed2Bpp());
        addColorConverter(Rgb16ToIndexedConverter.class, 1, 16, PixelDataFormat.getRgbIndexed4Bpp());
        addColorConverter(Rgb16ToIndexedConverter.class, 1, 16, PixelDataFormat.getRgbIndexed8Bpp());
        addColorConverter(Rgb16ToRgb24Converter.class, 1, 16, PixelDataFormat.getRgb24Bpp());
        addColorConverter(Rgb16ToRgb32Converter.class, 1, 16, PixelDataFormat.getRgb32Bpp());
        addColorConverter(Rgb16ToCmykConverter.class, 1, 16, PixelDataFormat.getCmyk());
        addColorConverter(Rgb24ToIndexedConverter.class, 1, 24, PixelDataFormat.getRgbIndexed1Bpp());
        addColorConverter(Rgb24ToIndexedConverter.class, 1, 24, PixelDataFormat.getRgbIndexed2Bpp());
        addColorConverter(Rgb24ToIndexedConverter.class, 1, 24, PixelDataFormat.getRgbIndexed4Bpp());
        addColorConverter(Rgb24ToIndexedConverter.class, 1, 24, PixelDataFormat.getRgbIndexed8Bpp());
        addColorConverter(Rgb24ToRgb16Converter.class, 1, 24, PixelDataFormat.getRgb16Bpp555());
        addColorConverter(Rgb24ToRgb32Converter.class, 1, 24, PixelDataFormat.getRgb32Bpp());
        addColorConverter(Rgb24ToYCbCrColorConverter.class, 1, 24, PixelDataFormat.getYCbCr());
        addColorConverter(RgbToCmykColorConverter.class, 1, 24, PixelDataFormat.getCmyk());
        addColorConverter(Rgb24ToGrayscaleConverter.class, 1, 24, PixelDataFormat.getGrayscale());
        addColorConverter(Rgb24ToRgb24PngConverter.class, 1, 24, PixelDataFormat.getRgb24BppPng());
        addColorConverter(Rgb24ToRgba32PngConverter.class, 1, 24, PixelDataFormat.getRgba32Bpp());
        addColorConverter(Rgb32ToIndexedConverter.class, 1, 32, PixelDataFormat.getRgbIndexed1Bpp());
        addColorConverter(Rgb32ToIndexedConverter.class, 1, 32, PixelDataFormat.getRgbIndexed2Bpp());
        addColorConverter(Rgb32ToIndexedConverter.class, 1, 32, PixelDataFormat.getRgbIndexed4Bpp());
        addColorConverter(Rgb32ToIndexedConverter.class, 1, 32, PixelDataFormat.getRgbIndexed8Bpp());
        addColorConverter(Rgb32ToRgb16Converter.class, 1, 32, PixelDataFormat.getRgb16Bpp555());
        addColorConverter(Rgb32ToRgb24Converter.class, 1, 32, PixelDataFormat.getRgb24Bpp());

        addColorConverter(Rgb32ToYCbCrColorConverter.class, 1, 32, PixelDataFormat.getYCbCr());
        addColorConverter(RgbToCmykColorConverter.class, 1, 32, PixelDataFormat.getCmyk());
        addColorConverter(Rgb32ToGrayscaleConverter.class, 1, 32, PixelDataFormat.getGrayscale());
        addColorConverter(Rgba32PngToRgb24Converter.class, 1, 32, PixelDataFormat.getRgb24BppPng());
        addColorConverter(Rgba32PngToRgb32Converter.class, 1, 32, PixelDataFormat.getRgba32Bpp());

        // Indexed to Indexed converters (with different bits amount)
        addColorConverter(MapColorConverter.class, 1, 8, PixelDataFormat.getRgbIndexed8Bpp());
        // Same-depth entries for code 1 on both sides. getConverter reaches these through
        // findConverter only after its fast-copy checks decline, for example when, under dithering
        // method 1, some source palette entry's nearest destination color sits at a different
        // index.
        addColorConverter(MapColorConverter.class, 1, 4, PixelDataFormat.getRgbIndexed4Bpp());
        addColorConverter(MapColorConverter.class, 1, 2, PixelDataFormat.getRgbIndexed2Bpp());
        addColorConverter(MapColorConverter.class, 1, 1, PixelDataFormat.getRgbIndexed1Bpp());

        // Lowering entries map a deeper source onto a shallower destination, one entry per depth
        // pair: 8 to 4, 2 and 1; 4 to 2 and 1; 2 to 1.
        addColorConverter(MapColorConverterDiffBitsLowering.class, 1, 8, PixelDataFormat.getRgbIndexed4Bpp());
        addColorConverter(MapColorConverterDiffBitsLowering.class, 1, 8, PixelDataFormat.getRgbIndexed2Bpp());
        addColorConverter(MapColorConverterDiffBitsLowering.class, 1, 8, PixelDataFormat.getRgbIndexed1Bpp());

        addColorConverter(MapColorConverterDiffBitsLowering.class, 1, 4, PixelDataFormat.getRgbIndexed2Bpp());
        addColorConverter(MapColorConverterDiffBitsLowering.class, 1, 4, PixelDataFormat.getRgbIndexed1Bpp());

        addColorConverter(MapColorConverterDiffBitsLowering.class, 1, 2, PixelDataFormat.getRgbIndexed1Bpp());

        // Raising entries cover the reverse direction, one entry per depth pair: 1 to 2, 4 and 8;
        // 2 to 4 and 8; 4 to 8.
        addColorConverter(MapColorConverterDiffBits.class, 1, 1, PixelDataFormat.getRgbIndexed2Bpp());
        addColorConverter(MapColorConverterDiffBits.class, 1, 1, PixelDataFormat.getRgbIndexed4Bpp());
        addColorConverter(MapColorConverterDiffBits.class, 1, 1, PixelDataFormat.getRgbIndexed8Bpp());

        addColorConverter(MapColorConverterDiffBits.class, 1, 2, PixelDataFormat.getRgbIndexed4Bpp());
        addColorConverter(MapColorConverterDiffBits.class, 1, 2, PixelDataFormat.getRgbIndexed8Bpp());

        addColorConverter(MapColorConverterDiffBits.class, 1, 4, PixelDataFormat.getRgbIndexed8Bpp());

        // to grayscale
        addColorConverter(IndexedToGrayscaleConverter.class, 1, 1, PixelDataFormat.getGrayscale());
        // Each source depth of 1, 2, 4 and 8 bits has its own entry, so a code 1 source of another
        // depth does not match this converter.
        addColorConverter(IndexedToGrayscaleConverter.class, 1, 2, PixelDataFormat.getGrayscale());
        addColorConverter(IndexedToGrayscaleConverter.class, 1, 4, PixelDataFormat.getGrayscale());
        addColorConverter(IndexedToGrayscaleConverter.class, 1, 8, PixelDataFormat.getGrayscale());

        // to rgb16
        addColorConverter(IndexedToRgb16Converter.class, 1, 1, PixelDataFormat.getRgb16Bpp555());
        addColorConverter(IndexedToRgb16Converter.class, 1, 2, PixelDataFormat.getRgb16Bpp555());
        addColorConverter(IndexedToRgb16Converter.class, 1, 4, PixelDataFormat.getRgb16Bpp555());
        addColorConverter(IndexedToRgb16Converter.class, 1, 8, PixelDataFormat.getRgb16Bpp555());

        // to rgb24
        addColorConverter(IndexedToRgb24Converter.class, 1, 1, PixelDataFormat.getRgb24Bpp());
        addColorConverter(IndexedToRgb24Converter.class, 1, 2, PixelDataFormat.getRgb24Bpp());
        addColorConverter(IndexedToRgb24Converter.class, 1, 4, PixelDataFormat.getRgb24Bpp());
        addColorConverter(IndexedToRgb24Converter.class, 1, 8, PixelDataFormat.getRgb24Bpp());

        // to rgb24png
        addColorConverter(IndexedToRgb24PngConverter.class, 1, 1, PixelDataFormat.getRgb24BppPng());
        addColorConverter(IndexedToRgb24PngConverter.class, 1, 2, PixelDataFormat.getRgb24BppPng());
        addColorConverter(IndexedToRgb24PngConverter.class, 1, 4, PixelDataFormat.getRgb24BppPng());
        addColorConverter(IndexedToRgb24PngConverter.class, 1, 8, PixelDataFormat.getRgb24BppPng());

        // to rgb32
        addColorConverter(IndexedToRgb32Converter.class, 1, 1, PixelDataFormat.getRgb32Bpp());
        addColorConverter(IndexedToRgb32Converter.class, 1, 2, PixelDataFormat.getRgb32Bpp());
        addColorConverter(IndexedToRgb32Converter.class, 1, 4, PixelDataFormat.getRgb32Bpp());
        addColorConverter(IndexedToRgb32Converter.class, 1, 8, PixelDataFormat.getRgb32Bpp());

        // to rgba32 png
        addColorConverter(IndexedToRgba32PngConverter.class, 1, 1, PixelDataFormat.getRgba32Bpp());
        addColorConverter(IndexedToRgba32PngConverter.class, 1, 2, PixelDataFormat.getRgba32Bpp());
        addColorConverter(IndexedToRgba32PngConverter.class, 1, 4, PixelDataFormat.getRgba32Bpp());
        addColorConverter(IndexedToRgba32PngConverter.class, 1, 8, PixelDataFormat.getRgba32Bpp());

        addColorConverter(DimensionColorConverter.class, 2, 24, PixelDataFormat.getRgb24Bpp());
    }

    /**
     * Get color converter that can be used to convert from given source byte-array to destination byte-array.
     *
     * @param width                   The desired width of the image
     * @param height                  The desired height of the image
     * @param lineSize                The line size to read from
     * @param sourcePalette           The source color palette
     * @param sourceFormat            The source pixel format
     * @param desiredRectangle        The desired rectangle
     * @param destinationColorPalette The destination color palette
     * @param destinationFormat       The destination pixel format
     * @param destinationLineSize     The destination line size
     * @param ditheringMethod         The dithering method
     * @param indexedConverter        The indexed color converter
     * @param customColorConverter    the custom color converter
     * @param fallbackIndex           The fallback index.
     * @param ventureLicense          Passed on to the converter's initialization
     * @return A Converter object that can be used to perform color conversion.
     */
    public static ColorConverter getConverter(int width, int height, int lineSize, IColorPalette sourcePalette,
                                              PixelDataFormat sourceFormat, Rectangle desiredRectangle, IColorPalette destinationColorPalette,
                                              PixelDataFormat destinationFormat, int destinationLineSize, int ditheringMethod,
                                              IIndexedColorConverter indexedConverter, IColorConverter customColorConverter,
                                              int fallbackIndex, Object ventureLicense) {
        // Check for bits count
        int sBitsCount = sourceFormat.getBitsPerPixel();
        // Both bit counts drive the fast-copy and fallback checks below. sourceFormat and
        // destinationFormat must be non-null, since they are read before anything else.
        int dBitsCount = destinationFormat.getBitsPerPixel();
        // Stays null unless a special case below claims the request; null passes the choice to the
        // registry lookup.
        ColorConverter colorConverter = null;

        // Dithering method 2 with a custom converter takes priority over every other rule. With
        // method 2 and no custom converter, canFastCopyData returns false in both places it is
        // asked, so the request goes on to the registry.
        if (ditheringMethod == 2 && customColorConverter != null) {
            colorConverter = new CustomColorConverter();
        } else if (sourceFormat.getPixelFormat() == destinationFormat.getPixelFormat()
                && canFastCopyData(sourcePalette, destinationColorPalette, ditheringMethod, sBitsCount, dBitsCount)) {
            // We can fast copy data when formats are the same and palette is equal or no dithering used
            colorConverter = new FastColorConverter();
        } else if (sourceFormat.getPixelFormat() == 1) {
            // We have source pixels with palette
            if (destinationFormat.getPixelFormat() == 1
                    && canFastCopyData(sourcePalette, destinationColorPalette, ditheringMethod, sBitsCount, dBitsCount)) {
                // We are dealing with indexed to indexed conversion, again if palette is equal then we can use fast copy
                colorConverter = new FastColorConverter();
            } else if (ditheringMethod != 2 && dBitsCount <= 8) {
                // Check for fallback index value
                int paletteLength = Operators.castToInt32(msMath.pow(2.0, dBitsCount), 14);
                // The fallback index must fit a destination palette of 2^dBitsCount entries. With
                // a 4-bit destination the length is 16, so indices 0 to 15 pass and 16 throws.
                // This check runs only for a code 1 source when no fast copy was chosen, dithering
                // is not 2 and the destination has at most 8 bits. A negative index is not
                // rejected here.
                if (fallbackIndex >= paletteLength) {
                    throw new ArgumentOutOfRangeException("fallbackIndex",
                            StringExtensions.concat(new Object[]{"Cannot use fallback index since the index value is out of range for the ",
                                    destinationFormat, " format."}));
                }
            }
        }

        // Also reached after a fallback check passes, since that check only validates and assigns
        // nothing.
        if (colorConverter == null) {
            // try to find the appropriate converter
            colorConverter = findConverter(sourceFormat, destinationFormat);
        }
        // findConverter returns null when the key has no list, or when no matcher in its list
        // accepts the pair, so every unregistered combination ends here.
        if (colorConverter == null) {
            throw new NotImplementedException(
                    StringExtensions.format("Cannot perform conversion from" + "{0} to {1} format.",
                            new Object[]{sourceFormat, destinationFormat}));
        }
        // initialize the converter
        colorConverter.initialize(width, height, lineSize, sourcePalette, sourceFormat, desiredRectangle.Clone(),
                destinationColorPalette, destinationFormat, destinationLineSize, ditheringMethod, indexedConverter,
                customColorConverter, fallbackIndex, ventureLicense);
        // Returned only after initialize has run with every argument. desiredRectangle must be
        // non-null, since Clone is called on it in that step.
        return colorConverter;
    }

    /**
     * Decides whether the fast path may be used. With dithering method 1, palettes are required
     * for depths of 8 bits or fewer and are compared entry by entry. With any other method only
     * equal bit counts matter, and method 2 always yields false.
     */
    private static boolean canFastCopyData(IColorPalette sourcePalette, IColorPalette destinationPalette, int dithering,
                                           int sBitsCount, int dBitsCount) {
        boolean canFastCopy;
        if (dithering == 1) {
            // 8 bits and lower we have to check the palette, if they aren't exactly
            // the same, we will have to find nearest color always.
            if (sBitsCount <= 8 && sourcePalette == null) {
                // Checked up front so that canPerformFastCopy can read the entries of both
                // palettes. For example, an 8-bit source with a null palette throws here even when
                // the destination is 24-bit.
                throw new ArgumentNullException("sourcePalette", "The source palette must exist for bits count <= 8.");
            }
            if (dBitsCount <= 8 && destinationPalette == null) {
                throw new ArgumentNullException("destinationColorPalette",
                        "The destination palette must exist for bits count <= 8.");
            }
            canFastCopy = canPerformFastCopy(sourcePalette, destinationPalette, sBitsCount, dBitsCount);
        } else {
            // Outside dithering method 1, palettes are not looked at. Two 8-bit formats with
            // different palettes still count as fast-copyable when the method is 0.
            canFastCopy = sBitsCount == dBitsCount && dithering != 2;
        }

        return canFastCopy;
    }

    /**
     * Can perform fast copy.
     *
     * @param sourcePalette      The source palette
     * @param destinationPalette The destination palette
     * @param sourcePixelSize    Size of the source pixel
     * @param destPixelSize      Size of the destination pixel
     * @return true if we can perform fast copy
     */
    private static boolean canPerformFastCopy(IColorPalette sourcePalette, IColorPalette destinationPalette,
                                              int sourcePixelSize, int destPixelSize) {
        // We have to check the bit count as well
        // 8 bits and lower we have to check the palette, if they aren't exactly
        // the same, we will have to find nearest color always.
        boolean canFastCopy = sourcePixelSize == destPixelSize;
        // Depths above 8 bits need only equal sizes, and the same palette reference needs no
        // comparison. Otherwise the two palettes are compared below.
        if (canFastCopy && sourcePixelSize <= 8) {
            if (!ObjectExtensions.referenceEquals(sourcePalette, destinationPalette)) {
                canFastCopy = true;
                // Both palettes are read here. canFastCopyData has already rejected a null palette
                // for these depths, and two null references would have taken the
                // reference-equality exit.
                int[] paletteEntries = sourcePalette.getArgb32Entries();
                int[] destEntries = destinationPalette.getArgb32Entries();
                // A pixel of n bits can address only 2^n entries, so each usable length is capped
                // at 2^n and then at the palette's actual entry count. For example, a 4-bit
                // palette holding 20 entries counts as 16, and one holding 10 counts as 10.
                int paletteLength = Operators.castToInt32(msMath.pow(2.0, sourcePixelSize), 14);
                int destinationLength = Operators.castToInt32(msMath.pow(2.0, destPixelSize), 14);
                paletteLength = msMath.min(paletteEntries.length, paletteLength);
                destinationLength = msMath.min(destEntries.length, destinationLength);

                // A destination with fewer usable entries than the source cannot hold every source
                // index, so the fast path is refused. For example, 16 usable source entries
                // against 10 destination entries fails here.
                if (destinationLength < paletteLength) {
                    canFastCopy = false;
                } else {
                    // In this branch destinationLength is at least paletteLength, so count equals
                    // paletteLength and every usable source entry is checked.
                    int count = msMath.min(paletteLength, destinationLength);

                    // Can I find closest color from source to destination?
                    RgbEntriesPaletteHash paletteHash = new RgbEntriesPaletteHash(destinationPalette);
                    // Each source entry i must map back to index i in the hash built from the
                    // destination palette. The first entry that lands elsewhere ends the loop and
                    // refuses the fast path, because copied indices would then select different
                    // colors.
                    for (int i = 0; i < count; i++) {
                        int sourceColor = paletteEntries[i];
                        if (paletteHash.getNearestColorIndex(sourceColor) != i) {
                            canFastCopy = false;
                            break;
                        }
                    }
                }
            }
        }

        return canFastCopy;
    }

    /// <summary>
    /// Get array of converters for the specified key
    /// </summary>
    private static List<ColorConverterComparer> getConvertersForKey(int sourceFormat, int destinationFormat) {
        // The source code is widened to long and shifted into the upper 32 bits, then the
        // destination code is ORed into the lower bits. findConverter builds its key the same way,
        // and the two must stay in step or lookups would miss their lists.
        long key = (long) sourceFormat;
        key = (key << 32) | (long) destinationFormat;
        List<ColorConverterComparer> ret;
        // Creates and stores an empty list on first use, so each key keeps one list that later
        // registrations append to. Only the registration overloads call this; lookups never add
        // keys.
        if (Converters.containsKey(key)) {
            ret = Converters.get_Item(key);
        } else {
            ret = new List<ColorConverterComparer>();
            Converters.set_Item(key, ret);
        }

        return ret;
    }

    /**
     * Adds the color converter.
     *
     * @param typeOfT           Converter type
     * @param sourceFormat      The Source format
     * @param destinationFormat The destination format
     */
    private static <T extends ColorConverter> void addColorConverter(Class<T> typeOfT, int sourceFormat,
                                                                     int destinationFormat) {
        // The stored destination code equals the one encoded in the key, so within this list the
        // entry accepts every destination that reaches it, regardless of bit count.
        List<ColorConverterComparer> converters = getConvertersForKey(sourceFormat, destinationFormat);
        converters.addItem(new SimpleColorConverterFormatOnly<T>(typeOfT, destinationFormat));
    }

    private static <T extends ColorConverter> void addColorConverter(Class<T> typeOfT, int sourceFormat,
                                                                     int destinationFormat, int desiredBits) {
        // The bits-only entry tests the destination bit count alone, on top of the destination
        // code already fixed by the key.
        List<ColorConverterComparer> converters = getConvertersForKey(sourceFormat, destinationFormat);
        converters.addItem(new SimpleColorConverterBitsOnly<T>(typeOfT, desiredBits));
    }

    /**
     * Adds the color converter.
     *
     * @param typeOfT           Converter type
     * @param sourceFormat      The Source format
     * @param destinationFormat The destination format
     */
    private static <T extends ColorConverter> void addColorConverter(Class<T> typeOfT, int sourceFormat,
                                                                     PixelDataFormat destinationFormat) {
        // The list is chosen by the destination's pixel-format code, while the entry keeps the
        // whole PixelDataFormat so that its bit count can be compared at lookup time.
        List<ColorConverterComparer> converters = getConvertersForKey(sourceFormat, destinationFormat.getPixelFormat());

        converters.addItem(new AdvancedColorConverter<T>(typeOfT, destinationFormat));
    }

    /**
     * Adds the color converter.
     *
     * @param typeOfT           Converter type
     * @param sourceFormat      The Source format
     * @param sourceBits        The source bits
     * @param destinationFormat The destination format
     */
    private static <T extends ColorConverter> void addColorConverter(Class<T> typeOfT, int sourceFormat,
                                                                     int sourceBits, PixelDataFormat destinationFormat) {
        // Uses the same key as the overload above; the entry also records the source bit count
        // that a lookup must match exactly.
        List<ColorConverterComparer> converters = getConvertersForKey(sourceFormat, destinationFormat.getPixelFormat());
        converters.addItem(new AdvancedColorConverterWithSourceBits<T>(typeOfT, destinationFormat, sourceBits));
    }

    /**
     * Find color converter
     *
     * @param sourceFormat      The source format
     * @param destinationFormat The destination format
     * @return Color converter
     */
    private static ColorConverter findConverter(PixelDataFormat sourceFormat, PixelDataFormat destinationFormat) {
        // Built exactly as in getConvertersForKey, so that lookups find the lists created during
        // registration.
        long key = (long) sourceFormat.getPixelFormat();
        key = (key << 32) | (long) (destinationFormat.getPixelFormat());

        ColorConverter converter = null;
        // Guarded by containsKey, so an unknown pair yields null and leaves the registry
        // unchanged.
        if (Converters.containsKey(key)) {
            List<ColorConverterComparer> convertersList = Converters.get_Item(key);
            // Matchers are tried in registration order, and the first that accepts supplies the
            // converter; later matchers for the same pair are never consulted.
            for (ColorConverterComparer cc : convertersList) {
                if (cc.canConvert(sourceFormat, destinationFormat)) {
                    converter = cc.getConverter();
                    break;
                }
            }
        }

        return converter;
    }

    /// <summary>
    /// Class for color converter.
    /// </summary>
    private static abstract class ColorConverterComparer {
        /// <summary>
        /// Determines whether this converter given the source and destination format.
        /// </summary>
        /// <param name="sourceFormat">The source format.</param>
        /// <param name="destinationFormat">The destination format.</param>
        /// <returns>
        /// <c>true</c> if this instance [can convert] the specified source format; otherwise, <c>false</c>.
        /// </returns>
        public abstract boolean canConvert(PixelDataFormat sourceFormat, PixelDataFormat destinationFormat);

        /**
         * Supplies the converter once a matcher has accepted. Each subclass here builds it from
         * its stored class through Operators.createInstance.
         */
        public abstract ColorConverter getConverter();
    }

    /// <summary>
    /// Simple color converter.
    /// </summary>
    private static class SimpleColorConverterFormatOnly<T extends ColorConverter> extends ColorConverterComparer {
        /**
         * The destination pixel-format code this entry accepts; bit counts are never compared.
         */
        private final int desiredFormat;
        private Class<T> typeOfT;

        public SimpleColorConverterFormatOnly(Class<T> typeOfT, int desiredFormat) {
            this.typeOfT = typeOfT;
            this.desiredFormat = desiredFormat;
        }

        @Override
        public boolean canConvert(PixelDataFormat sourceFormat, PixelDataFormat destinationFormat) {
            return destinationFormat.getPixelFormat() == desiredFormat;
        }

        @Override
        public ColorConverter getConverter() {
            return (ColorConverter) Operators.createInstance(typeOfT);
        }
    }

    /**
     * Matcher that accepts by destination bit count alone. For example, an entry holding 24
     * accepts a 24-bit destination and rejects a 16-bit one in the same key list.
     */
    private static class SimpleColorConverterBitsOnly<T extends ColorConverter> extends ColorConverterComparer {
        private final int desiredBits;
        private Class<T> typeOfT;

        public SimpleColorConverterBitsOnly(Class<T> typeOfT, int desiredBits) {
            this.typeOfT = typeOfT;
            this.desiredBits = desiredBits;
        }

        @Override
        public boolean canConvert(PixelDataFormat sourceFormat, PixelDataFormat destinationFormat) {
            return destinationFormat.getBitsPerPixel() == desiredBits;
        }

        @Override
        public ColorConverter getConverter() {
            return (ColorConverter) Operators.createInstance(typeOfT);
        }
    }

    /// <summary>
    /// Color converter matching the destination format and bits.
    /// </summary>
    private static class AdvancedColorConverter<T extends ColorConverter> extends ColorConverterComparer {
        /**
         * Holds the destination pixel-format code and bit count to match; the source plays no
         * part.
         */
        private final PixelDataFormat desiredFormat;
        private Class<T> typeOfT;

        public AdvancedColorConverter(Class<T> typeOfT, PixelDataFormat desiredFormat) {
            this.typeOfT = typeOfT;
            this.desiredFormat = desiredFormat;
        }

        @Override
        public boolean canConvert(PixelDataFormat sourceFormat, PixelDataFormat destinationFormat) {
            // Both code and bit count must be equal. The source format is not consulted, so this
            // entry accepts a source of any depth under its key.
            return destinationFormat.getPixelFormat() == desiredFormat.getPixelFormat()
                    && destinationFormat.getBitsPerPixel() == desiredFormat.getBitsPerPixel();
        }

        @Override
        public ColorConverter getConverter() {
            return (ColorConverter) Operators.createInstance(typeOfT);
        }
    }

    /**
     * The most specific matcher: destination code, destination bits and source bits must all
     * match, as for the 12-bit grayscale entry registered first.
     */
    private static class AdvancedColorConverterWithSourceBits<T extends ColorConverter> extends ColorConverterComparer {
        private final PixelDataFormat desiredFormat;
        private final int sourceBits;
        private Class<T> typeOfT;

        public AdvancedColorConverterWithSourceBits(Class<T> typeOfT, PixelDataFormat desiredFormat, int sourceBits) {
            this.typeOfT = typeOfT;
            this.desiredFormat = desiredFormat;
            this.sourceBits = sourceBits;
        }

        @Override
        public boolean canConvert(PixelDataFormat sourceFormat, PixelDataFormat destinationFormat) {
            // For the 36-bit YCbCr entry, a 24-bit YCbCr source fails only the last test, and the
            // search moves on to the next entry in the list.
            return destinationFormat.getPixelFormat() == desiredFormat.getPixelFormat()
                    && destinationFormat.getBitsPerPixel() == desiredFormat.getBitsPerPixel()
                    && this.sourceBits == sourceFormat.getBitsPerPixel();
        }

        @Override
        public ColorConverter getConverter() {
            return (ColorConverter) Operators.createInstance(typeOfT);
        }
    }
}
