package com.aspose.ms.System.Text.RegularExpressions;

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
        // Group 0 is the whole match and 1..getCount()-1 are capture groups, so the upper bound is
        // exclusive.
        if ((match.getSuccess()) && (groupIndex >= 0) && (groupIndex < getCount())) {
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
     * Gets a group in the collection; the same as get_Item(int).
     *
     */
    public Group get(int groupIndex) {
        return get_Item(groupIndex);
    }

    /**
     * Gets a count of groups in the collection.
     *
     */
    public int getCount() {
        // groupCount excludes group 0, the whole match, which the collection includes.
        java.util.regex.Matcher matcher = match.toJava();
        return matcher.groupCount() + 1;
    }

    /**
     * Gets a group by name; a name the pattern lacks, or a group that took no part in the match,
     * gives the failed group.
     *
     */
    public Group get_Item(String name) {
        java.lang.String value = null;
        if (match.getSuccess()) {
            try {
                value = match.toJava().group(name);
            } catch (IllegalArgumentException e) {
                value = null;
            }
        }
        return value == null ? Group.EMPTY : new Group(value, true);
    }
}
