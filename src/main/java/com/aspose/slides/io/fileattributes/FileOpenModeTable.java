package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.Enum;

/**
 * Name table of FileOpenMode: each name stands for the constant of the same name there.
 */
final class FileOpenModeTable extends Enum.SimpleEnum
{
    FileOpenModeTable(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("READ", FileOpenMode.READ);
        addConstant("WRITE", FileOpenMode.WRITE);
        addConstant("APPEND", FileOpenMode.APPEND);
    }
}
