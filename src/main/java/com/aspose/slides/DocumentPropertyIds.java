/*
 * Declares a named-value table for document property identifiers: seventeen names with consecutive
 * long values from 0 to 16.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class DocumentPropertyIds extends Enum.SimpleEnum
{
    /**
     * Values follow the order of the addValue calls, so inserting a name changes the numbers of
     * every later entry.
     */
    DocumentPropertyIds(Class jClass, Class jClass1)
    {
        super(jClass, jClass1);
        addValue("Dictionary", 0L);
        addValue("Codepage", 1L);
        addValue("Category", 2L);
        addValue("PresFormat", 3L);
        addValue("ByteCount", 4L);
        addValue("LineCount", 5L);
        addValue("ParaCount", 6L);
        addValue("SlideCount", 7L);
        addValue("NoteCount", 8L);
        addValue("HiddenSlideCount", 9L);
        addValue("MediaClipCount", 10L);
        addValue("Scale", 11L);
        addValue("HeadingPair", 12L);
        addValue("DocumentParts", 13L);
        addValue("Manager", 14L);
        addValue("Company", 15L);
        addValue("LinksDirty", 16L);
    }
}
