package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums;

/**
 * If your chosen data format does not match data it will produce wrong data during reading. E.g. if format was set to the Alpha+RGB after reading the data you will fail with some tiff files.
 */
public final class TiffExpectedFormat extends com.aspose.ms.System.Enum
{
    /**
     * Use standard rules to choose the format. This formats don't include Tag's such as ExtraSamples and InkSet. It's better choose second or above values.
     */
    public static final int Default = 0;

    /**
     * Try read LZW compressed bilevel data.
     */
    public static final int TiffLzwBw = 1;

    /**
     * Try read LZW compressed RGB data.
     */
    public static final int TiffLzwRgb = 2;

    /**
     * Try read LZW compressed RGBa data.
     */
    public static final int TiffLzwRgba = 3;

    /**
     * Try read LZW compressed CMYK data.
     */
    public static final int TiffLzwCmyk = 4;

    /**
     * Try read Ccitt Fax3 compressed data. Bilevel only.
     */
    public static final int TiffCcittFax3 = 5;

    /**
     * Try read Ccitt Fax4 compressed data. Bilevel only.
     */
    public static final int TiffCcittFax4 = 6;

    /**
     * Try read Deflate compressed bilevel data.
     */
    public static final int TiffDeflateBw = 7;

    /**
     * Try read Deflate compressed RGB data.
     */
    public static final int TiffDeflateRgb = 8;

    /**
     * Try read Deflate compressed RGBa data.
     */
    public static final int TiffDeflateRgba = 9;

    /**
     * Try read Ccitt RLE compressed data. Bilevel only.
     */
    public static final int TiffCcitRle = 10;

    /**
     * Try read JPEG compressed RGB data.
     */
    public static final int TiffJpegRgb = 11;

    /**
     * Try read JPEG compressed YCbCr data.
     */
    public static final int TiffJpegYCbCr = 12;

    /**
     * Try read uncompressed bilevel data.
     */
    public static final int TiffNoCompressionBw = 13;

    /**
     * Try read uncompressed RGB data.
     */
    public static final int TiffNoCompressionRgb = 14;

    /**
     * Try read uncompressed RGBa data.
     */
    public static final int TiffNoCompressionRgba = 15;


    static
    {
        register(new com.aspose.ms.System.Enum.SimpleEnum(TiffExpectedFormat.class, Integer.class) {{
            addConstant("Default", Default);
            addConstant("TiffLzwBw", TiffLzwBw);
            addConstant("TiffLzwRgb", TiffLzwRgb);
            addConstant("TiffLzwRgba", TiffLzwRgba);
            addConstant("TiffLzwCmyk", TiffLzwCmyk);
            addConstant("TiffCcittFax3", TiffCcittFax3);
            addConstant("TiffCcittFax4", TiffCcittFax4);
            addConstant("TiffDeflateBw", TiffDeflateBw);
            addConstant("TiffDeflateRgb", TiffDeflateRgb);
            addConstant("TiffDeflateRgba", TiffDeflateRgba);
            addConstant("TiffCcitRle", TiffCcitRle);
            addConstant("TiffJpegRgb", TiffJpegRgb);
            addConstant("TiffJpegYCbCr", TiffJpegYCbCr);
            addConstant("TiffNoCompressionBw", TiffNoCompressionBw);
            addConstant("TiffNoCompressionRgb", TiffNoCompressionRgb);
            addConstant("TiffNoCompressionRgba", TiffNoCompressionRgba);
        }});
    }

    private TiffExpectedFormat()
    {
    }
}
