package com.aspose.bitstream;

/**
 * A parser of one section of a ParserInput, which an owning SectionParser runs as a child.
 */
interface Parser
{
    /** Whether this parser's section starts at position. */
    boolean startsAt(int position);

    /** Parses the section starting at or after position; returns the position after its end, or -1. */
    int parse(int position);

    void reset();
}
