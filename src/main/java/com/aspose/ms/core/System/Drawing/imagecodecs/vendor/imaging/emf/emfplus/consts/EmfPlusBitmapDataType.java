/*
 * Integer codes for how EMF+ bitmap pixels are stored: 0 for raw pixel data and 1 for compressed
 * data. The static block registers both names and values with Enum under this class.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

/**
 * Kinds of EMF+ bitmap data.
 */
public final class EmfPlusBitmapDataType extends Enum {

    public static final int BitmapDataTypePixel = 0;
    public static final int BitmapDataTypeCompressed = 1;

    private EmfPlusBitmapDataType() {
    }

    static {
        Enum.register(new SimpleEnum(EmfPlusBitmapDataType.class, Integer.class) {
            {
                addConstant("BitmapDataTypePixel", 0L);
                addConstant("BitmapDataTypeCompressed", 1L);
            }
        });
    }
}
