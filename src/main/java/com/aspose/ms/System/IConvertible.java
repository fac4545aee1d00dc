package com.aspose.ms.System;

/**
 * A value that converts itself to the runtime's base types. Unsigned types are returned in the
 * next wider signed Java type.
 */
public interface IConvertible {
    /**
     * One of the TypeCode constants.
     */
    int getTypeCode();

    boolean toBoolean(IFormatProvider provider);

    char toChar(IFormatProvider provider);

    byte toSByte(IFormatProvider provider);

    byte toByte(IFormatProvider provider);

    short toInt16(IFormatProvider provider);

    int toUInt16(IFormatProvider provider);

    int toInt32(IFormatProvider provider);

    long toUInt32(IFormatProvider provider);

    long toInt64(IFormatProvider provider);

    long toUInt64(IFormatProvider provider);

    float toSingle(IFormatProvider provider);

    double toDouble(IFormatProvider provider);

    Decimal toDecimal(IFormatProvider provider);

    DateTime toDateTime(IFormatProvider provider);

    String toString(IFormatProvider provider);

    Object toType(Type conversionType, IFormatProvider provider);
}
