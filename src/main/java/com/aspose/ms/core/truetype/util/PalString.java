package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.Globalization.CompareInfo;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;

public class PalString {
    /**
     * True when length characters of a from indexA equal those of b from indexB.
     */
    public static boolean equals(String a, int indexA, String b, int indexB, int length) {
        return StringExtensions.compare(a, indexA, b, indexB, length) == 0;
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // Case-insensitive comparison; zero means equal.
        return StringExtensions.compare(a, b, true) == 0;
    }

    /**
     * Compare strings with CompareOptions.StringSort using the current culture.
     *
     * @param a first string
     * @param b second string
     * @return the result of the comparison
     */
    public static int compareStringSort(String a, String b) {
        CompareInfo ci = CultureInfo.getCurrentCulture().getCompareInfo();
        // 536870912 = CompareOptions.StringSort
        return ci.compare(a, b, 536870912L);
    }
}
