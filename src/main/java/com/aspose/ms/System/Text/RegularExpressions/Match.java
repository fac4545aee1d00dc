package com.aspose.ms.System.Text.RegularExpressions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a regex match.
 *
 */
public class Match {
    public Matcher matcher;
    public boolean success;
    private GroupCollection groups;

    /**
     * Represents a Match
     *
     */
    Match(final Pattern p, final String search) {
        matcher = p.matcher(search);
        // find() advances the matcher once; the getters below read that match state until the
        // matcher is moved again.
        success = matcher.find();
    }

    Match(final Pattern p, final String search, final int offset) {
        matcher = p.matcher(search);
        success = matcher.find(offset);
    }

    /**
     * Advances the given matcher, so the caller's matcher moves to its next match.
     */
    private Match(Matcher find) {
        matcher = find;
        success = matcher.find();
    }

    /**
     * Gets groups captured in the match.
     *
     */
    public GroupCollection getGroups() {
        // Created on first use and cached, so repeated calls return the same collection.
        if (groups == null) {
            groups = new GroupCollection(this);
        }
        return groups;
    }

    /**
     * Indicates whether the regular expression found a match.
     *
     */
    public boolean getSuccess() {
        return success;
    }

    /**
     * Get position in string where captured match begins.
     *
     */
    public int getIndex() {
        // A failed match reports index 0, length 0 and an empty value, as .NET's Match.Empty.
        return success ? matcher.start() : 0;
    }

    public int getLength() {
        return success ? matcher.end() - matcher.start() : 0;
    }

    public String getValue() {
        return success ? matcher.group() : "";
    }

    /**
     * Gets the back end.
     *
     */
    public Matcher toJava() {
        // Returns the live matcher held by this Match; advancing it changes every getter here.
        return matcher;
    }

    /**
     * Create a Match
     *
     */
    public static Match fromJava(Matcher java) {
        return new Match(java);
    }
}
