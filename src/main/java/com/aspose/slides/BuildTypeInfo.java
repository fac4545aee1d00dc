package com.aspose.slides;

/**
 * Name table of BuildTypeEx: each name and value here matches the constant of the same name in BuildTypeEx.
 */
final class BuildTypeInfo extends com.aspose.ms.System.Enum.SimpleEnum {
    BuildTypeInfo(Class enumClass, Class valueClass) {
        super(enumClass, valueClass);
        do__2("AsOneObject", 0);
        do__2("AllParagraphsAtOnce", 1);
        do__2("ByLevelParagraphs1", 2);
        do__2("ByLevelParagraphs2", 3);
        do__2("ByLevelParagraphs3", 4);
        do__2("ByLevelParagraphs4", 5);
        do__2("ByLevelParagraphs5", 6);
    }
}
