package com.aspose.ms.System;

/**
 * The one value that stands for a missing database value.
 */
@SerializableAttribute
public final class DBNull {
    public static final DBNull Value = new DBNull();

    private DBNull() {
    }

    public int getTypeCode() {
        return TypeCode.DBNull;
    }

    @Override
    public String toString() {
        return "";
    }
}
