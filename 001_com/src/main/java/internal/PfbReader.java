package internal;

import com.aspose.ms.System.io.IntEnumTypeA;

/** Reads Type 1 font files: the length field of a PFB segment header, and the lines of a PFA (text) file. */
final class PfbReader
{
    private PfbReader()
    {
    }

    /** The four-byte little-endian length that follows a segment's 0x80 marker and type. */
    static int readSegmentLength(IntEnumTypeA reader)
    {
        return reader.readInt32();
    }

    /** Reads the next text line of a PFA file into {@code state.line}; 0 at the end of the file, else 1. */
    static int readNext(PfbState state)
    {
        String line = state.segments.textReader.readLine();
        if (line == null)
            return 0;
        state.isBinary = false;
        state.line = line;
        state.length = line.length();
        state.segments.offset += line.length() + 1;
        return 1;
    }
}
