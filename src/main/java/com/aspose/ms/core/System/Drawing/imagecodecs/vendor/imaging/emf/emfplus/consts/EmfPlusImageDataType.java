/*
 * Integer codes telling whether EMF+ image data is unknown (0), a bitmap (1) or a metafile (2).
 * The static block registers the same names and values with Enum for this class, and the private
 * constructor prevents instances.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

/**
 * Kinds of EMF+ image data.
 */
public final class EmfPlusImageDataType extends Enum {

    public static final int ImageDataTypeUnknown = 0;
    public static final int ImageDataTypeBitmap = 1;
    public static final int ImageDataTypeMetafile = 2;

    private EmfPlusImageDataType() {
    }

    static {
        Enum.register(new SimpleEnum(EmfPlusImageDataType.class, Integer.class) {
            {
                addConstant("ImageDataTypeUnknown", 0L);
                addConstant("ImageDataTypeBitmap", 1L);
                addConstant("ImageDataTypeMetafile", 2L);
            }
        });
    }
}
