/*
 * Registers eighteen names with long values, from NotDefined at -1 through Light2 at 16, for the
 * class pair given to the constructor.
 */
package com.aspose.slides;

final class bks extends com.aspose.ms.System.Enum.SimpleEnum
{

    bks(Class class1, Class class2)
    {
        super(class1, class2);
        // -1 marks an unset value. The named values run contiguously from 0 to 16.
        do__2("NotDefined", -1L);
        // Background1 takes 0, so a value of 0 resolves to a named entry rather than to the unset
        // marker.
        do__2("Background1", 0L);
        do__2("Text1", 1L);
        do__2("Background2", 2L);
        do__2("Text2", 3L);
        do__2("Accent1", 4L);
        do__2("Accent2", 5L);
        do__2("Accent3", 6L);
        do__2("Accent4", 7L);
        do__2("Accent5", 8L);
        do__2("Accent6", 9L);
        do__2("Hyperlink", 10L);
        do__2("FollowedHyperlink", 11L);
        do__2("StyleColor", 12L);
        do__2("Dark1", 13L);
        do__2("Light1", 14L);
        do__2("Dark2", 15L);
        do__2("Light2", 16L);
    }
}
