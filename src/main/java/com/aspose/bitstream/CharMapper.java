/*
 * Maps between characters and font entries, and looks up an entry for a character, optionally with
 * a Marker.
 */
package com.aspose.bitstream;

public interface CharMapper
{
    char getChar(FontEntry entry);

    FontEntry getEntry(char c);

    FontEntry lookup(char c);

    FontEntry lookup(Marker marker, char c);
}
