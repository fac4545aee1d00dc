/*
 * Integer constants for the JPEG coding process; JpegDataReader picks its partial processor with
 * Lossless and JpegLs and uses Baseline for every other decoding controller.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 Compression modes
*/
public final class JpegCompressionMode extends com.aspose.ms.System.Enum
{
    /**
     Baseline JPEG
    */
    public static final int Baseline = 0;

    /**
     Progressive JPEG
    */
    public static final int Progressive = 1;

    /**
     Lossless JPEG
    */
    public static final int Lossless = 2;

    /**
     * JpegDataReader assigns this when it is built with a JpegLsDecodingController.
     */
    public static final int JpegLs = 3;

    static
    {
        com.aspose.ms.System.Enum.register(new SimpleEnum(JpegCompressionMode.class, Integer.class) {{ addConstant("Baseline", 0L); addConstant("Progressive", 1L); addConstant("Lossless", 2L); addConstant("JpegLs", 3L); }});
    }

    private JpegCompressionMode()
    {
    }
}
