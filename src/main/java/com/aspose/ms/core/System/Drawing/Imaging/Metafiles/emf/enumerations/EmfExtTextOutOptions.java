package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.enumerations;

/**
 * Flags that specify how to use the application-defined rectangle.
 */
@SuppressWarnings("unused")
public class EmfExtTextOutOptions {
    /**
     * Each value is a single bit, so options combine with bitwise OR and are tested with AND;
     * these fields are not final, so any code can reassign them.
     */
    public static int ETO_OPAQUE = 0x00000002;
    // The current background color should be used to fill the rectangle.

    public static int ETO_CLIPPED = 0x00000004;
    // The text will be clipped to the rectangle.

    public static int ETO_GLYPH_INDEX = 0x00000010;
    /**
     * Indicates that the lpString parameter is a pointer to an array of indices into the currently selected font.
     */

    public static int ETO_RTLREADING = 0x00000080;
    /**
     * Indicates that if the string contains any right-to-left characters, the result is to be rendered right-to-left instead of left-to-right.
     */

    public static int ETO_NO_RECT = 0x00000100;
    /**
     * Indicates that the rectangle is to be ignored.
     */

    public static int ETO_SMALL_CHARS = 0x00000200;
    /**
     * Indicates that the array of widths is to be obtained from WidthsBy.
     */

    public static int ETO_NUMERICSLOCAL = 0x00000400;
    /**
     * Indicates that the numeral shape matches the locale on input, and to match the context of an Arabic or Hebrew reading direction on output.
     */

    public static int ETO_NUMERICSLATIN = 0x00000800;
    /**
     * Indicates the numeral shape matches those of the Western European locale, or ANSI, on both input and output.
     */

    public static int ETO_IGNORELANGUAGE =  0x00001000;
    /**
     * Indicates scripts that require language-specific glyphs should render according to the original language rather than the language of the output device.
     * The subroutine shall pick one of the language glyphs as specified by the locale ID (LCID) installed with the system.
     */

    public static int ETO_PDY = 0x00002000;
    /**
     * Enables the PDY parameters in the EmrExtTextOut structure, which are used along with the usual rectangle
     * to provide proper spacing with clipping plus ordinary spacing.
     * The first set of value/deltax/deltay of the PDY parameters specifies the default spacing for the first character.
     * Then the next pair of value/deltax/deltay specifies the relationship between the second character and the first one,
     * the pair for the third character help to define the spacing between second and third character, and so on.
     * If there are not enough PDY parameters, the existing information is recycled to process
     * the entire string to be displayed. The PDY information is valid only if the ETO_PDY flag is set.
     * The ETO_PDY flag should be set for the vertical rendering mode. An application calling ExtTextOut or EmrExtTextOut
     * should ensure that an ETO_PDY flag, Advances, and KerningPairs specified in the EmrExtTextOut structure
     * are all valid before calling either API function. Otherwise, the result may not be expected.
     */

    public static int ETO_REVERSE_INDEX_MAP = 0x00010000;
}
