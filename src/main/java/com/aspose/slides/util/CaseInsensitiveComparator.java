/*
 * Orders strings without regard to case, through the single shared INSTANCE; nulls sort before any
 * string.
 */
package com.aspose.slides.util;

import com.aspose.ms.System.Char;
import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator {
    public static final Comparator INSTANCE = new CaseInsensitiveComparator();

    private CaseInsensitiveComparator() {
    }

    // Compares strings ignoring case; ASCII letters are folded by flipping bit 0x20,
    // other chars are compared through their upper and lower case forms.
    public int compare(Object firstObj, Object secondObj) {
        if (firstObj == secondObj) {
            return 0;
        }

        if (firstObj == null) {
            return -1;
        }

        if (secondObj == null) {
            return 1;
        }

        // Non-string arguments fail here with ClassCastException.
        String first = (String)firstObj;
        String second = (String)secondObj;

        int firstLen = first.length();
        int secondLen = second.length();

        for(int i = 0, j = 0; i < firstLen && j < secondLen; ++i, ++j) {
            int firstChar = first.charAt(i);
            int secondChar = second.charAt(j);
            // Both chars are ASCII only when their OR is at most 127. Lowercase folds to
            // uppercase, so the result is the upper-case difference: 'a' against 'B' gives 65 - 66
            // = -1, and '_' (95) sorts after 'a' (65).
            if(((firstChar|secondChar) <= 127)) {
                if(firstChar >= 'a' && firstChar <= 'z') firstChar ^= 0x20;
                if(secondChar >= 'a' && secondChar <= 'z') secondChar ^= 0x20;
                if(firstChar != secondChar) return firstChar - secondChar;
            } else if(firstChar != secondChar) {
                // Non-ASCII or mixed pairs count as equal if their upper-case forms match or those
                // forms lower-case to the same char.
                char firstCharUp = Char.toUpper((char)firstChar);
                char secondCharUp = Char.toUpper((char)secondChar);
                if(firstCharUp != secondCharUp) {
                    char firstCharLow = Char.toLower(firstCharUp);
                    char secondCharLow = Char.toLower(secondCharUp);
                    if(firstCharLow != secondCharLow)
                        return firstCharLow - secondCharLow;
                }
            }
        }

        // All compared chars matched, so the shorter string comes first: "abc" against "ABCD"
        // gives 3 - 4 = -1.
        return firstLen - secondLen;
    }
}
