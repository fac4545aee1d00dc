/*
 * Orders strings without regard to case: null sorts before any string, and a string sorts before
 * any longer string it prefixes.
 */
package com.aspose.imaging.internal.support;

import java.util.Comparator;

/**
 * Compares strings ignoring case.
 */
public class CaseInsensitiveComparator implements Comparator {

    public final static Comparator INSTANCE = new CaseInsensitiveComparator();

    private CaseInsensitiveComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The same reference, including both null, counts as equal; non-String arguments fail with
        // ClassCastException at the casts.
        if (o1 == o2)
            return 0;

        if (o1 == null)
            return -1;

        if (o2 == null)
            return 1;

        String str1 = (String) o1;
        String str2 = (String) o2;
        int count1 = str1.length();
        int count2 = str2.length();
        int countMin = (count1 < count2) ? count1 : count2;
        for (int i = 0, j = 0; i < count1 && j < countMin; i++, j++) {
            int ch1 = str1.charAt(i);
            int ch2 = str2.charAt(j);
            // If both chars are ASCII, lower-case letters are folded by flipping bit 0x20. For
            // example, 'a' (0x61) becomes 'A' (0x41), so 'a' against 'B' returns 0x41 - 0x42 = -1.
            if ((ch1 | ch2) <= 0x7f) {
                if (ch1 >= 'a' && ch1 <= 'z')
                    ch1 ^= 0x20;
                if (ch2 >= 'a' && ch2 <= 'z')
                    ch2 ^= 0x20;
                if (ch1 != ch2)
                    return ch1 - ch2;
                continue;
            }
            // For other chars, the upper-case forms are compared first, then the lower-case forms,
            // and the lower-case difference is returned.
            if (ch1 != ch2) {
                ch1 = com.aspose.ms.System.Char.toUpper((char) ch1);
                ch2 = com.aspose.ms.System.Char.toUpper((char) ch2);

                if (ch1 != ch2) {
                    ch1 = com.aspose.ms.System.Char.toLower((char) ch1);
                    ch2 = com.aspose.ms.System.Char.toLower((char) ch2);
                    if (ch1 != ch2)
                        return ch1 - ch2;
                }
            }
        }
        // With an equal prefix the length decides: "ab" against "ABC" gives -1.
        return count1 - count2;
    }
}
