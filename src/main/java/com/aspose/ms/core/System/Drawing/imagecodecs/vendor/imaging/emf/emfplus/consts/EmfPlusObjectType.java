/*
 * Byte codes 0 through 9 for object kinds, kept as constants and registered with the Enum base
 * over Byte so names and values can be looked up together.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

import com.aspose.ms.System.Enum;

public final class EmfPlusObjectType extends Enum {

    /**
     * Zero names the invalid kind, so a zeroed byte never matches a real kind; the usable kinds
     * run 1 through 9 with no gaps.
     */
    public static final byte ObjectTypeInvalid = 0;
    public static final byte ObjectTypeBrush = 1;
    public static final byte ObjectTypePen = 2;
    public static final byte ObjectTypePath = 3;
    public static final byte ObjectTypeRegion = 4;
    public static final byte ObjectTypeImage = 5;
    public static final byte ObjectTypeFont = 6;
    public static final byte ObjectTypeStringFormat = 7;
    public static final byte ObjectTypeImageAttributes = 8;
    public static final byte ObjectTypeCustomLineCap = 9;

    private EmfPlusObjectType() {
    }

    static {
        // Byte.class makes the registered underlying type match the byte fields; values are passed
        // as long and must stay within the byte range.
        Enum.register(new SimpleEnum(EmfPlusObjectType.class, Byte.class) {
            {

                addConstant("ObjectTypeInvalid", 0L);
                addConstant("ObjectTypeBrush", 1L);
                addConstant("ObjectTypePen", 2L);
                addConstant("ObjectTypePath", 3L);
                addConstant("ObjectTypeRegion", 4L);
                addConstant("ObjectTypeImage", 5L);
                addConstant("ObjectTypeFont", 6L);
                addConstant("ObjectTypeStringFormat", 7L);
                addConstant("ObjectTypeImageAttributes", 8L);
                addConstant("ObjectTypeCustomLineCap", 9L);
            }
        });
    }
}
