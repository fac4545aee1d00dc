/*
 * Names the document property codes 2 to 19 through do__2 in the constructor. LongCodes registers
 * this class as the name table for its CODE_2 to CODE_19 constants, so the numbers here and there
 * must match.
 */
package com.aspose.slides;

final class DocumentPropertyCodes extends com.aspose.ms.System.Enum.SimpleEnum
{
    DocumentPropertyCodes(Class enumType, Class valueType)
    {
        super(enumType, valueType);

        do__2("Title", 2L);
        do__2("Subject", 3L);
        do__2("Author", 4L);
        do__2("Keywords", 5L);
        do__2("Comments", 6L);
        do__2("Template", 7L);
        do__2("LastAuthor", 8L);
        do__2("RevisionNumber", 9L);
        do__2("EditTime", 10L);
        do__2("LastPrinted", 11L);
        do__2("CreationTime", 12L);
        do__2("LastSaveTime", 13L);
        do__2("PageCount", 14L);
        do__2("WordCount", 15L);
        do__2("CharCount", 16L);
        do__2("Thumbnail", 17L);
        do__2("AppName", 18L);
        do__2("Security", 19L);
    }
}
