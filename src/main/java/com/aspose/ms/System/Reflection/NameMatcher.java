/*
 * Decides whether a member name matches a stored name, by a numeric mode chosen at construction.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.StringExtensions;

final class NameMatcher {
    private int mode;
    private String name;

    public NameMatcher(String name, int mode) {
        this.mode = mode;
        this.name = name;
    }

    public final boolean matches(String candidate) {
        // Mode 1 accepts an equal name, and a null stored name accepts any non-null candidate;
        // mode 2 compares with option 3; any other mode accepts everything.
        if (mode == 1)
        {
            if ((name == null && candidate != null) || StringExtensions.equals(name, candidate))
                return true;
            return false;
        } else if (mode == 2)
            return StringExtensions.equals(name, candidate, (short) 3);
        return true;
    }
}
