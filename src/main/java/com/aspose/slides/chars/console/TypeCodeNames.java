/*
 * Maps the names of standard value types to numeric codes from 0 to 18, in a name table built in
 * the constructor for use by the enum support it extends.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.Decimal;

import com.aspose.ms.System.Enum;

/**
 * Defines identifiers for standard value types.
 */
final class TypeCodeNames
    extends Enum.SimpleEnum
{
    /**
     * Each addMember call pairs one name with its code. The codes rise in order, but no member is
     * added for 17, so DateTime (16) is followed directly by String (18).
     */
    TypeCodeNames(Class __type, Class __underlyingType)
    {
        super(__type, __underlyingType);


        addMember("Empty", 0L);
        addMember("Object", 1L);

            addMember("DBNull", 2L);

        addMember("Boolean", 3L);
        addMember("Char", 4L);
        addMember("SByte", 5L);
        addMember("Byte", 6L);
        addMember("Int16", 7L);
        addMember("UInt16", 8L);
        addMember("Int32", 9L);
        addMember("UInt32", 10L);
        addMember("Int64", 11L);
        addMember("UInt64", 12L);
        addMember("Single", 13L);
        addMember("Double", 14L);
        addMember("Decimal", 15L);
        addMember("DateTime", 16L);

        addMember("String", 18L);
    }

}
