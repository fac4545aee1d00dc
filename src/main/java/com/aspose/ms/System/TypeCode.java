/*
 * Gives type codes as int constants and, in a static initializer, registers a SimpleEnum that maps
 * each name to the same value, so the Enum machinery can convert between names and numbers. The
 * numbering skips 17, so no name maps to it.
 */
package com.aspose.ms.System;

@SerializableAttribute
public final class TypeCode extends Enum {
    public static final int Empty = 0, Object = 1, DBNull = 2, Boolean = 3, Char = 4, SByte = 5, Byte = 6, Int16 = 7,
            UInt16 = 8, Int32 = 9, UInt32 = 10, Int64 = 11, UInt64 = 12, Single = 13, Double = 14, Decimal = 15,
            DateTime = 16, String = 18;

    static {
        register(new SimpleEnum(TypeCode.class, Integer.class) {
            {
                addConstant("Empty", (long) 0);
                addConstant("Object", (long) 1);
                addConstant("DBNull", (long) 2);
                addConstant("Boolean", (long) 3);
                addConstant("Char", (long) 4);
                addConstant("SByte", (long) 5);
                addConstant("Byte", (long) 6);
                addConstant("Int16", (long) 7);
                addConstant("UInt16", (long) 8);
                addConstant("Int32", (long) 9);
                addConstant("UInt32", (long) 10);
                addConstant("Int64", (long) 11);
                addConstant("UInt64", (long) 12);
                addConstant("Single", (long) 13);
                addConstant("Double", (long) 14);
                addConstant("Decimal", (long) 15);
                addConstant("DateTime", (long) 16);
                addConstant("String", (long) 18);
            }
        });
    }

    /**
     * The private constructor keeps callers from creating instances.
     */
    private TypeCode() {
    }
}
