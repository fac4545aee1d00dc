package internal;

import aspose.pdf.PatternColorSpace;

/** A pattern registered with the writer: its colour space, its PDF object number and whether it is taken. */
final class PatternEntry
{
    PatternColorSpace pattern;
    int objectId = -1;
    boolean used;
    /** Set once the colour operators have selected the pattern. */
    boolean b;
}
