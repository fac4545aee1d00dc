/*
 * Two int clamp codes, 0 and 1, kept as constants and registered with the Enum base under the same
 * names.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

public final class EmfPlusObjectClamp extends Enum {

    public static final int RectClamp = 0x0000;
    public static final int BitmapClamp = 0x0001;

    private EmfPlusObjectClamp() {
    }

    static {
        Enum.register(new SimpleEnum(EmfPlusObjectClamp.class, Integer.class) {
            {

                addConstant("RectClamp", 0L);
                addConstant("BitmapClamp", 1L);
            }
        });
    }
}
