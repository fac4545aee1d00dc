package com.aspose.ms.System.Text.RegularExpressions;

/**
 * A container for Regex matches.
 *
 */
public class MatchCollection implements Iterable<Match> {
    /**
     * Matches are kept in add order, which get and iterator follow.
     */
    private java.util.ArrayList<Match> matches = new java.util.ArrayList<>();

    /**
     * Adds a match.
     *
     */
    final void add(Match m) {
        matches.add(m);
    }

    /**
     * The number of matches.
     *
     */
    public int getCount() {
        return matches.size();
    }

    /**
     * The match selected.
     *
     */
    public Match get(int idx) {
        // Throws IndexOutOfBoundsException unless idx is in 0..getCount()-1.
        return matches.get(idx);
    }

    /**
     * Iterates over matches
     *
     */
    @Override
    public java.util.Iterator<Match> iterator() {
        return matches.iterator();
    }
}
