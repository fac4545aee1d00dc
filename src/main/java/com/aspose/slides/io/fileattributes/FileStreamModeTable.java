package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.Enum;

/**
 * Name table of FileStreamMode: each name stands for the constant of the same name there.
 */
final class FileStreamModeTable extends Enum.SimpleEnum
{
    FileStreamModeTable(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("MODE_CREATE", FileStreamMode.MODE_CREATE);
        addConstant("MODE_OPEN", FileStreamMode.MODE_OPEN);
        addConstant("MODE_OPEN_OR_CREATE", FileStreamMode.MODE_OPEN_OR_CREATE);
        addConstant("MODE_TRUNCATE", FileStreamMode.MODE_TRUNCATE);
        addConstant("MODE_APPEND", FileStreamMode.MODE_APPEND);
        addConstant("MODE_RESERVED", FileStreamMode.MODE_RESERVED);
    }
}
