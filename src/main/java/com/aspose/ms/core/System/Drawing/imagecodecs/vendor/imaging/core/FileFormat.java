/*
 * Flag values for file formats, one bit each, so several can be combined with bitwise OR and
 * tested with AND. They are registered with the Enum helper as a FlaggedEnum backed by Long.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.FlagsAttribute;

@FlagsAttribute
public final class FileFormat extends Enum {
    private FileFormat() {
    }

    /**
     * Zero has no bits set, so it cannot be tested with AND; compare for equality instead.
     */
    public static final long Undefined = 0;
    public static final long Custom = 1;
    /**
     * For example, Bmp | Png = 2 | 16 = 18, and 18 & Png is nonzero while 18 & Gif is zero.
     */
    public static final long Bmp = 2;
    public static final long Gif = 4;
    public static final long Jpeg = 8;
    public static final long Png = 16;
    public static final long Tiff = 32;
    public static final long Psd = 64;
    public static final long Dxf = 128;
    public static final long Dwg = 256;

    static {
        Enum.register(new Enum.FlaggedEnum(FileFormat.class, Long.class) {
            {
                addConstant("Undefined", FileFormat.Undefined);
                addConstant("Custom", FileFormat.Custom);
                addConstant("Bmp", FileFormat.Bmp);
                addConstant("Gif", FileFormat.Gif);
                addConstant("Jpeg", FileFormat.Jpeg);
                addConstant("Png", FileFormat.Png);
                addConstant("Tiff", FileFormat.Tiff);
                addConstant("Psd", FileFormat.Psd);
                addConstant("Dxf", FileFormat.Dxf);
                addConstant("Dwg", FileFormat.Dwg);
            }
        });
    }
}
