/*
 * Holds a name with an int index and answers whether a given string matches it. The match is a
 * regular expression when the pattern flag is set and a case-insensitive invariant comparison
 * otherwise.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.CaseInsensitiveComparer;
import com.aspose.ms.System.Text.RegularExpressions.Regex;

final class bkf
{

    private String name;
    private int index;
    private boolean isPattern;
    Regex matcher;
    private static final CaseInsensitiveComparer COMPARER;
    private static final int FLAGS = 66;

    /**
     * When flag is true, s is compiled once here as a regex with option value 66, so an invalid
     * pattern fails at construction.
     */
    bkf(String s, boolean flag, int i)
    {
        isPattern = false;
        matcher = null;
        name = s;
        isPattern = flag;
        if(flag)
            matcher = new Regex(s, 66);
        index = i;
    }

    public String do__2()
    {
        return name;
    }

    public boolean if__2()
    {
        return isPattern;
    }

    public int for_()
    {
        return index;
    }

    public void do__3(int i)
    {
        index = i;
    }

    /**
     * A pattern matches anywhere isMatch finds it. A plain name matches only when the comparer
     * reports the two strings equal, so "Name" and "NAME" both match "name".
     */
    public boolean do__4(String s)
    {
        if(isPattern)
            return matcher.isMatch(s);
        else
            return COMPARER.compare(s, name) == 0;
    }

    static 
    {
        COMPARER = CaseInsensitiveComparer.getDefaultInvariant();
    }
}
