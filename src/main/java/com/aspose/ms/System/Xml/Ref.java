package com.aspose.ms.System.Xml;

/**
 * Compares names taken from a name table: identical instances or equal text count as equal.
 */
public final class Ref {
    private Ref() {
    }

    public static boolean equal(String strA, String strB) {
        return strA == strB || (strA != null && strA.equals(strB));
    }
}
