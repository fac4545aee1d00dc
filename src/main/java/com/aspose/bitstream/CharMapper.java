package com.aspose.bitstream;

public interface CharMapper
{
    char getChar(FontEntry arg0);

    FontEntry getEntry(char arg0);

    FontEntry lookup(char arg0);

    FontEntry lookup(Marker arg0, char arg1);
}
