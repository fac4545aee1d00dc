/*
 * Describes the af flags by name for Enum. The constructor passes the enum class and its Integer
 * base type to FlaggedEnum, then calls do__2 with a name and long value for each of the fourteen
 * af constants, matching af value for value.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pa2137a2a;

import com.aspose.ms.System.Enum.FlaggedEnum;

final class ag extends FlaggedEnum {
    ag(Class type, Class baseType) {
        super(type, baseType);
        do__2("Caching", 0x00020000L);
        do__2("ColorSpaceCmyk", 0x00000020L);
        do__2("ColorSpaceGray", 0x00000040L);
        do__2("ColorSpaceRgb", 0x00000010L);
        do__2("ColorSpaceYcbcr", 0x00000080L);
        do__2("ColorSpaceYcck", 0x00000100L);
        do__2("HasAlpha", 0x00000002L);
        do__2("HasRealDpi", 0x00001000L);
        do__2("HasRealPixelSize", 0x00002000L);
        do__2("HasTranslucent", 0x00000004L);
        do__2("None", 0x0L);
        do__2("PartiallyScalable", 0x00000008L);
        do__2("ReadOnly", 0x00010000L);
        do__2("Scalable", 0x00000001L);
    }
}
