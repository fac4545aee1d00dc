/*
 * Names the three JPEG-LS interleaving modes as int constants registered with the Enum helper.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 Specifies the interleaving mode.
*/
public final class JpegLsInterleaveMode extends com.aspose.ms.System.Enum {
    /**
     No interleaving.
    */
    public static final int None = 0;
    /**
     Line interleaved.
    */
    public static final int Line = 1;
    /**
     Sample interleaved.
    */
    public static final int Sample = 2;

    static {
        // Registration maps each name to its value so the Enum helper can convert between them.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(JpegLsInterleaveMode.class, Integer.class) {
            {
                addConstant("None", 0L);
                addConstant("Line", 1L);
                addConstant("Sample", 2L);
            }
        });
    }

    /**
     * The private constructor prevents instances; only the constants are used.
     */
    private JpegLsInterleaveMode() {
    }
}
