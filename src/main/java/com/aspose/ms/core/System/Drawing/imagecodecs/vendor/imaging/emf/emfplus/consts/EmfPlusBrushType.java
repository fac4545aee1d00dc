/*
 * Integer codes for the five EMF+ brush kinds, from 0 for a solid color through 4 for a linear
 * gradient. The static block registers each name with its value under this class, and the private
 * constructor prevents instances, so only the constants are used.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

/**
 * Kinds of EMF+ brushes.
 */
public final class EmfPlusBrushType extends Enum {

    public static final int BrushTypeSolidColor = 0;
    public static final int BrushTypeHatchFill = 1;
    public static final int BrushTypeTextureFill = 2;
    public static final int BrushTypePathGradient = 3;
    public static final int BrushTypeLinearGradient = 4;

    private EmfPlusBrushType() {
    }

    static {
        Enum.register(new SimpleEnum(EmfPlusBrushType.class, Integer.class) {
            {
                addConstant("BrushTypeSolidColor", 0L);
                addConstant("BrushTypeHatchFill", 1L);
                addConstant("BrushTypeTextureFill", 2L);
                addConstant("BrushTypePathGradient", 3L);
                addConstant("BrushTypeLinearGradient", 4L);
            }
        });
    }
}
