/*
 * Declares image property flags as int bit values and registers them by name as a flagged
 * enumeration when the class is initialised. Each constant other than None has its own single bit,
 * so values combine with | and are tested with &. The lowest bits describe scaling and
 * transparency, 0x10 to 0x100 the colour space, 0x1000 and 0x2000 real resolution and pixel size,
 * and the two highest bits read-only and caching.
 */
package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.FlagsAttribute;

@FlagsAttribute
public final class ImageFlags extends com.aspose.ms.System.Enum
{
    static
    {
        com.aspose.ms.System.Enum.register(new FlaggedEnum(ImageFlags.class, Integer.class)
        {
            {
                addConstant("Caching", Caching);
                addConstant("ColorSpaceCmyk", ColorSpaceCmyk);
                addConstant("ColorSpaceGray", ColorSpaceGray);
                addConstant("ColorSpaceRgb", ColorSpaceRgb);
                addConstant("ColorSpaceYcbcr", ColorSpaceYcbcr);
                addConstant("ColorSpaceYcck", ColorSpaceYcck);
                addConstant("HasAlpha", HasAlpha);
                addConstant("HasRealDpi", HasRealDpi);
                addConstant("HasRealPixelSize", HasRealPixelSize);
                addConstant("HasTranslucent", HasTranslucent);
                addConstant("None", None);
                addConstant("PartiallyScalable", PartiallyScalable);
                addConstant("ReadOnly", ReadOnly);
                addConstant("Scalable", Scalable);
            }
        });
    }

    /**
     * Zero names the absence of every flag; masking any value with None gives 0, so it cannot be
     * tested with &.
     */
    public final static int None = (0x00000000);
    public final static int Scalable = (0x00000001);
    public final static int HasAlpha = (0x00000002);
    public final static int HasTranslucent = (0x00000004);
    public final static int PartiallyScalable = (0x00000008);
    public final static int ColorSpaceRgb = (0x00000010);
    public final static int ColorSpaceCmyk = (0x00000020);
    public final static int ColorSpaceGray = (0x00000040);
    public final static int ColorSpaceYcbcr = (0x00000080);
    public final static int ColorSpaceYcck = (0x00000100);
    public final static int HasRealDpi = (0x00001000);
    public final static int HasRealPixelSize = (0x00002000);
    public final static int ReadOnly = (0x00010000);
    public final static int Caching = (0x00020000);
}
