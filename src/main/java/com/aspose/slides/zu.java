package com.aspose.slides;

/**
 * Name table of ExtendedPropertyType: each name and value here matches the constant of the same name in ExtendedPropertyType.
 */
final class zu extends com.aspose.ms.System.Enum.SimpleEnum {
    zu(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("APPLICATION", 0);
        do__2("COMPANY", 1);
        do__2("MANAGER", 2);
        do__2("PRESENTATION_FORMAT", 3);
        do__2("SHARED_DOC", 4);
        do__2("TEMPLATE", 5);
        do__2("TOTAL_TIME", 6);
        do__2("HYPERLINK_BASE", 7);
    }
}
