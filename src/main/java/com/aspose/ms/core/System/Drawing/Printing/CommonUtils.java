/*
 * Null-safe emptiness checks for Java collections, the library's own ICollection and arrays of
 * print Sides values. A null argument counts as empty, and so does a size of zero or less.
 */
package com.aspose.ms.core.System.Drawing.Printing;

import com.aspose.ms.System.Collections.ICollection;

import java.util.Collection;

import javax.print.attribute.standard.Sides;

public class CommonUtils {
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() < 1;
    }

    public static boolean isEmpty(ICollection collection) {
        return collection == null || collection.size() < 1;
    }

    public static boolean isNotEmpty(ICollection collection) {
        return collection != null && collection.size() > 0;
    }

    public static boolean isEmpty(Sides[] supportedSides) {
        return supportedSides == null || supportedSides.length < 1;
    }
}
