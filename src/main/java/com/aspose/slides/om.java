/*
 * Declares thirteen named values for the SimpleEnum base, each passed to do__2 with a number. The
 * numbers follow the alphabetical order of the names, so None is 7, not 0.
 */
package com.aspose.slides;

final class om extends com.aspose.ms.System.Enum.SimpleEnum {
    om(Class enumType, Class clrType) {
        super(enumType, clrType);
        do__2("Ancestor", 0L);
        do__2("AncestorOrSelf", 1L);
        do__2("Child", 2L);
        do__2("Descendant", 3L);
        do__2("DescendantOrSelf", 4L);
        do__2("Follow", 5L);
        do__2("FollowSibling", 6L);
        do__2("None", 7L);
        do__2("Parent", 8L);
        do__2("Preceding", 9L);
        do__2("PrecedingSibling", 10L);
        do__2("Root", 11L);
        do__2("Self", 12L);
    }
}
