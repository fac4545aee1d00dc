/*
 * Registers a name for each of seven FileAccessRights values with the FlaggedEnum base class.
 */
package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.Enum;

/**
 * Name table of FileAccessRights: each name stands for the constant of the same name there.
 */
final class FileAccessRightsTable extends Enum.FlaggedEnum
{
    FileAccessRightsTable(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        // Each call pairs a string with the FileAccessRights constant of the same name, starting
        // with NONE.
        addConstant("NONE", FileAccessRights.NONE);
        addConstant("ACCESS_READ_DATA", FileAccessRights.ACCESS_READ_DATA);
        addConstant("ACCESS_WRITE_DATA", FileAccessRights.ACCESS_WRITE_DATA);
        addConstant("ACCESS_APPEND_DATA", FileAccessRights.ACCESS_APPEND_DATA);
        addConstant("ACCESS_READ_ATTRIBUTES", FileAccessRights.ACCESS_READ_ATTRIBUTES);
        addConstant("ACCESS_WRITE_ATTRIBUTES", FileAccessRights.ACCESS_WRITE_ATTRIBUTES);
        addConstant("ACCESS_GENERIC_READ", FileAccessRights.ACCESS_GENERIC_READ);
    }
}
