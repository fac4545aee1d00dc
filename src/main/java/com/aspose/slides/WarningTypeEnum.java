package com.aspose.slides;

/**
 * Name table of WarningType: each name and value here matches the constant of the same name in WarningType.
 */
final class WarningTypeEnum extends com.aspose.ms.System.Enum.SimpleEnum {
    WarningTypeEnum(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("SourceFileCorruption", 0);
        do__2("DataLoss", 1);
        do__2("MajorFormattingLoss", 2);
        do__2("MinorFormattingLoss", 3);
        do__2("CompatibilityIssue", 4);
        do__2("UnexpectedContent", 99);
    }
}
