/*
 * Names each core property id for the Enum framework by pairing an element name with its numeric
 * value.
 */
package com.aspose.slides;

final class CorePropertyMap extends com.aspose.ms.System.Enum.SimpleEnum
{
    CorePropertyMap(Class enumType, Class valueType)
    {
        super(enumType, valueType);
        // These values match the CorePropertyIds constants, so any renumbering there must be
        // repeated here.
        do__2("title", 0L);

        do__2("subject", 1L);

        do__2("creator", 2L);

        do__2("keywords", 3L);

        do__2("description", 4L);

        do__2("lastModifiedBy", 5L);

        do__2("revision", 6L);

        do__2("created", 7L);

        do__2("modified", 8L);

        do__2("lastPrinted", 9L);

        do__2("category", 10L);

        do__2("contentStatus", 11L);

        do__2("contentType", 12L);
    }
}
