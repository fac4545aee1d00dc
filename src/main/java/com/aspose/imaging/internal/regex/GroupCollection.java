/*
 * Gives indexed access to the capture groups of one RegexMatch, reading each group from that
 * match's Matcher on every call rather than storing group text.
 */
package com.aspose.imaging.internal.regex;

import com.aspose.ms.System.NotImplementedException;

public class GroupCollection {
    private RegexMatch match;

    GroupCollection(RegexMatch match) {
        this.match = match;
    }

    public MatchGroup getGroup(int groupNumber) {
        String value = null;
        // Matcher.groupCount excludes group 0, so valid numbers run from 0 to the count inclusive;
        // a failed match or an out-of-range number leaves value null.
        if (match.isSuccess() && groupNumber >= 0 && groupNumber <= getGroupCount()) {
            value = match.getMatcher().group(groupNumber);
        }

        // A group that took no part in the match also yields null; e.g. pattern (a)(b)? on "a"
        // gives count 2 but group 2 null, so EMPTY is returned.
        if (value != null) {
            return new MatchGroup(value, true);
        }

        return MatchGroup.EMPTY;
    }

    public int getGroupCount() {
        return match.getMatcher().groupCount();
    }

    public MatchGroup getNamedGroup(String groupName) {
        throw new NotImplementedException();
    }
}
