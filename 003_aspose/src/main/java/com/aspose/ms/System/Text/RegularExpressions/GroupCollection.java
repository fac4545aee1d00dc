package com.aspose.ms.System.Text.RegularExpressions;

import com.aspose.ms.System.NotImplementedException;

/**
 * Represents a collection of captured groups that resulted from a single match.
 *
 */
public class GroupCollection {
    private Match match;

    /**
     * GroupCollection constructor
     *
     */
    GroupCollection(Match match) {
        this.match = match;
    }

    /**
     * Gets a group in the collection.
     *
     */
    public Group get_Item(int groupIndex) {
        java.lang.String value = null;
        // Group 0 is the whole match and 1..getCount() are capture groups, so the upper bound is
        // inclusive.
        if ((match.getSuccess()) && (groupIndex >= 0) && (groupIndex <= getCount())) {
            java.util.regex.Matcher matcher = match.toJava();
            value = matcher.group(groupIndex);
        }
        // The matcher returns null for a group that took no part in the match; such groups and
        // out-of-range indexes share Group.EMPTY.
        if (value == null) {
            return Group.EMPTY;
        }
        return new Group(value, true);
    }

    /**
     * Gets a count of groups in the collection.
     *
     */
    public int getCount() {
        // groupCount excludes group 0, the whole match.
        java.util.regex.Matcher matcher = match.toJava();
        return matcher.groupCount();
    }

    /**
     * Gets a group by name; not supported.
     *
     */
    public Group get_Item(String name) {
        throw new NotImplementedException();
    }
}
