/*
 * Registers the twelve TIFF field type names under the codes 1 to 12 with the Enum base. Byte,
 * Ascii, Short and the others follow the field type numbering of the TIFF format.
 */
package com.aspose.imaging.fileformats.tiff.enums;

import com.aspose.ms.System.Enum;

final class TiffFieldTypeNames extends Enum.SimpleEnum
{

    TiffFieldTypeNames(Class type, Class valueType)
    {
        super(type, valueType);
        addConstant("Byte", 1L);
        addConstant("Ascii", 2L);
        addConstant("Short", 3L);
        addConstant("Long", 4L);
        addConstant("Rational", 5L);
        addConstant("Sbyte", 6L);
        addConstant("Undefined", 7L);
        addConstant("Sshort", 8L);
        addConstant("Slong", 9L);
        addConstant("Srational", 10L);
        addConstant("Float", 11L);
        addConstant("Double", 12L);
    }

}
