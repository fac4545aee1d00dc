/*
 * Integer constants naming the two rounding modes used when subsampling samples. They are
 * registered by name with the Enum base, and the private constructor means the class is never
 * instantiated.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 Convertation mode algorithm for samples subsampling.

*/
public final class SampleRoundingMode extends com.aspose.ms.System.Enum {
    /**
     Used extrapolate method

    */
    public static final int Extrapolate = 0;
    /**
     Used truncate method

    */
    public static final int Truncate = 1;

    static {
        register(new SimpleEnum(SampleRoundingMode.class, Integer.class) {
            {
                addConstant("Extrapolate", Extrapolate);
                addConstant("Truncate", Truncate);
            }
        });
    }

    private SampleRoundingMode() {
    }
}
