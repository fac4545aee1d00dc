package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.Enum;

/**
 * Name table of FileOpenOptions: each name stands for the constant of the same name there.
 */
final class FileOpenOptionsTable extends Enum.SimpleEnum
{
    FileOpenOptionsTable(Class enumClass, Class valueClass)
    {
        super(enumClass, valueClass);
        addConstant("OPTION_NONE", FileOpenOptions.OPTION_NONE);
        addConstant("OPTION_WRITE_THROUGH", FileOpenOptions.OPTION_WRITE_THROUGH);
        addConstant("OPTION_ASYNC", FileOpenOptions.OPTION_ASYNC);
        addConstant("OPTION_RANDOM_ACCESS", FileOpenOptions.OPTION_RANDOM_ACCESS);
        addConstant("OPTION_SEQUENTIAL", FileOpenOptions.OPTION_SEQUENTIAL);
        addConstant("OPTION_DELETE_ON_CLOSE", FileOpenOptions.OPTION_DELETE_ON_CLOSE);
    }
}
