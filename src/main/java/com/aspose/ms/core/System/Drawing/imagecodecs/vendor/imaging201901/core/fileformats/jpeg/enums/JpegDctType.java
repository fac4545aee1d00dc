package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.enums;

import com.aspose.ms.System.Enum;

/**
 * Constants are plain ints, so callers compare values directly rather than through instances.
 */
public final class JpegDctType extends Enum {
    /// <summary>
    /// The fast integer
    /// </summary>
    public static final int Fast = 0;
    /// <summary>
    /// The slow integer
    /// </summary>
    public static final int Slow = 1;
    /// <summary>
    /// The float.
    /// </summary>
    public static final int Float = 2;

    static {
        // Each registered name must carry the same number as the matching public constant, since
        // lookups by name and by value both go through this registration.
        register(new SimpleEnum(JpegDctType.class, Integer.class) {
            {
                addConstant("Fast", 0L);
                addConstant("Slow", 1L);
                addConstant("Float", 2L);
            }
        });
    }

    /**
     * Private so the type is only a holder of int constants and is never instantiated.
     */
    private JpegDctType() {
    }
}
