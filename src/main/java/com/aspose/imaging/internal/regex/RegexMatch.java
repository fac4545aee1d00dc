/*
 * Wraps a java.util.regex Matcher and runs one search when built, recording whether a match was
 * found; GroupCollection reads groups back through getMatcher. The index, length and value getters
 * read the matcher's last match, so they only make sense when isSuccess is true.
 */
package com.aspose.imaging.internal.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexMatch {
    private Matcher matcher;
    private boolean success;
    private GroupCollection groups;

    RegexMatch(Pattern p, String input) {
        matcher = p.matcher(input);
        success = matcher.find();
    }

    RegexMatch(Pattern p, String input, int startIndex) {
        matcher = p.matcher(input);
        // Matcher.find(int) resets the matcher and searches from startIndex, throwing
        // IndexOutOfBoundsException if the index lies outside the input.
        success = matcher.find(startIndex);
    }

    private RegexMatch(Matcher matcher) {
        this.matcher = matcher;
        // Without a reset, find continues after the matcher's previous match, so of() on a matcher
        // that was already used yields its next match.
        success = this.matcher.find();
    }

    public GroupCollection getGroups() {
        // Built once and cached, so repeated calls return the same collection.
        if (groups == null) {
            groups = new GroupCollection(this);
        }

        return groups;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getIndex() {
        return matcher.start();
    }

    public int getLength() {
        // Example: a match starting at 3 and ending at 7 gives length 4.
        return matcher.end() - matcher.start();
    }

    public String getValue() {
        return matcher.group();
    }

    public Matcher getMatcher() {
        return matcher;
    }

    public static RegexMatch of(Matcher matcher) {
        return new RegexMatch(matcher);
    }
}
