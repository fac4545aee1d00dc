package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

/**
 * Numbers are TIFF Compression tag values. They are not contiguous, so they must not be used as
 * array indexes.
 */
public final class TiffCompressions extends com.aspose.ms.System.Enum
{
    /**
     * TIFF_NONE: Dump mode.
     */
    public static final int None = 1;

    /**
     * TIFF_CCITTRLE: CCITT modified Huffman RLE.
     */
    public static final int CcittRle = 2;

    /**
     * TIFF_CCITTFAX3/TIFF_CCITT_T4: CCITT Group 3 fax encoding.
     */
    public static final int CcittFax3 = 3;

    /**
     * TIFF_CCITTFAX4/TIFF_CCITT_T6: CCITT Group 4 fax encoding.
     */
    public static final int CcittFax4 = 4;

    /**
     * TIFF_LZW: Lempel-Ziv  &  Welch.
     */
    public static final int Lzw = 5;

    /**
     * TIFF_OJPEG: 6.0 JPEG.
     */
    public static final int Ojpeg = 6;

    /**
     * TIFF_JPEG: JPEG DCT compression.
     */
    public static final int Jpeg = 7;

    /**
     * TIFF_NEXT.
     */
    public static final int Next = 32766;

    /**
     * TIFF_CCITTRLEW: #1 w/ word alignment.
     */
    public static final int CcittRleW = 32771;

    /**
     * TIFF_PACKBITS: Macintosh RLE.
     */
    public static final int Packbits = 32773;

    /**
     * TIFF_THUNDERSCAN.
     */
    public static final int Thunderscan = 32809;

    /**
     * TIFF_CT_PAD: IT8 CT w/padding.
     */
    public static final int It8Ctpad = 32895;

    /**
     * TIFF_CT_LW: IT8 Linework RLE.
     */
    public static final int It8Lw = 32896;

    /**
     * TIFF_CT_MP: IT8 Monochrome picture.
     */
    public static final int It8Mp = 32897;

    /**
     * TIFF_CT_BL: IT8 Binary line art.
     */
    public static final int It8Bl = 32898;

    /**
     * TIFF_PIXARFILM: Pixar companded 10bit LZW.
     */
    public static final int PixarFilm = 32908;

    /**
     * TIFF_PIXARLOG: Pixar companded 11bit ZIP.
     */
    public static final int PixarLog = 32909;

    /**
     * TIFF_DEFLATE: Deflate compression.
     */
    public static final int Deflate = 32946;

    /**
     * TIFF_ADOBE_DEFLATE: Deflate compression.
     */
    public static final int AdobeDeflate = 8;

    /**
     * TIFF_DCS: Kodak DCS encoding.
     */
    public static final int Dcs = 32947;

    /**
     * TIFF_JBIG.
     */
    public static final int Jbig = 34661;

    /**
     * TIFF_SGILOG: SGI log luminance RLE.
     */
    public static final int Sgilog = 34676;

    /**
     * TIFF_SGILOG24: SGI log 24bit.
     */
    public static final int Sgilog24 = 34677;

    /**
     * TIFF_JP2000: Leadtools JPEG2000.
     */
    public static final int Jp2000 = 34712;


    static
    {
        register(new SimpleEnum(TiffCompressions.class, Integer.class) {{
            addConstant("None", None);
            addConstant("CcittRle", CcittRle);
            addConstant("CcittFax3", CcittFax3);
            addConstant("CcittFax4", CcittFax4);
            addConstant("Lzw", Lzw);
            addConstant("Ojpeg", Ojpeg);
            addConstant("Jpeg", Jpeg);
            addConstant("Next", Next);
            addConstant("CcittRleW", CcittRleW);
            addConstant("Packbits", Packbits);
            addConstant("Thunderscan", Thunderscan);
            addConstant("It8Ctpad", It8Ctpad);
            addConstant("It8Lw", It8Lw);
            addConstant("It8Mp", It8Mp);
            addConstant("It8Bl", It8Bl);
            addConstant("PixarFilm", PixarFilm);
            addConstant("PixarLog", PixarLog);
            addConstant("Deflate", Deflate);
            addConstant("AdobeDeflate", AdobeDeflate);
            addConstant("Dcs", Dcs);
            addConstant("Jbig", Jbig);
            addConstant("Sgilog", Sgilog);
            addConstant("Sgilog24", Sgilog24);
            addConstant("Jp2000", Jp2000);
        }});
    }

    private TiffCompressions()
    {
    }
}
