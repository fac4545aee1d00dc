package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.enums;

import com.aspose.ms.System.Enum;

public final class JpegEncodingMode extends Enum {
    /// <summary>
    /// The prepare entropy tables
    /// </summary>
    public static final int PrepareEntropyTables = 0;
    /// <summary>
    /// The encode
    /// </summary>
    public static final int Encode = 1;
    /// <summary>
    /// The optimize q tables
    /// </summary>
    public static final int OptimizeQTables = 2;

    static {
        // Registered names and values must stay in step with the public int constants above.
        register(new SimpleEnum(JpegEncodingMode.class, Integer.class) {
            {
                addConstant("PrepareEntropyTables", 0L);
                addConstant("Encode", 1L);
                addConstant("OptimizeQTables", 2L);
            }
        });
    }

    private JpegEncodingMode() {
    }
}
