/*
 * Defines integer constants naming the transform kinds, from matrix/TRC through LUT, named-color
 * and multi-element to monochrome, plus an unknown value. The static block registers each
 * constant's name with its value in `com.aspose.ms.System.Enum`.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform;

final class XformType extends com.aspose.ms.System.Enum {
    /**
     * Matrix/TRC transform
     */
    public static final int MatrixTrc = 0;

    /**
     * n-component 3D LUT transform
     */
    public static final int N3DLut = 1;

    /**
     * n-component 4D LUT transform
     */
    public static final int N4DLut = 2;

    /**
     * n-component LUT transform (channels > n)
     */
    public static final int NdLut = 3;

    /**
     * Named Color transform
     */
    public static final int NamedColor = 4;

    /**
     * Multi Processing Elements transform
     */
    public static final int Mpe = 5;

    /**
     * Monochrome transform
     */
    public static final int Monochrome = 6;

    /**
     * unknown transform
     */
    public static final int Unknown = 0x07FFFFFF;

    static {
        // Each registered name and value must match its field, since the fields and this
        // registration are written separately.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(XformType.class, Integer.class) {
            {
                addConstant("MatrixTrc", 0L);
                addConstant("N3DLut", 1L);
                addConstant("N4DLut", 2L);
                addConstant("NdLut", 3L);
                addConstant("NamedColor", 4L);
                addConstant("Mpe", 5L);
                addConstant("Monochrome", 6L);
                addConstant("Unknown", 0x07FFFFFFL);
            }
        });
    }

    /**
     * Private, so no instances exist. The constants are used as plain ints.
     */
    private XformType() {
    }
}
