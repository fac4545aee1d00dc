/*
 * Declares the digit shape choices as int constants and registers the same names and values with
 * the shared enum registry when the class loads.
 */
package com.aspose.ms.System.Globalization;

public final class DigitShapes extends com.aspose.ms.System.Enum {
    static {
        // Each registered value must equal the matching int constant below.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(DigitShapes.class, Integer.class) {
                {
                    addConstant("Context", 0L);

                    addConstant("None", 1L);

                    addConstant("NativeNational", 2L);
                }
            }
        );
    }

    public static final int Context = 0;
    public static final int None = 1;
    public static final int NativeNational = 2;
}
