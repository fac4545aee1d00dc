package internal;

import com.aspose.ms.System.IO.BinaryReader;

/** Reads Type 1 font files: the length field of a PFB segment header, and the segments of a text (PFA) file. */
final class PfbReader
{
    private PfbReader()
    {
    }

    /** The four-byte little-endian length that follows a segment's 0x80 marker and type. */
    static int readSegmentLength(BinaryReader reader)
    {
        return reader.readInt32();
    }

    /**
     * Reads a text Type 1 file (PFA/PFT, whose encrypted part may be binary) as one part of raw
     * bytes into {@code state.data}, and sets the lengths of its three segments: the clear text up
     * to and including the line of "eexec", the encrypted part, and the trailer (the zeros and
     * "cleartomark" after it). 0 once the file is read, else 1.
     */
    static int readNext(PfbState state)
    {
        PfbSegments segments = state.segments;
        if (segments.offset != 0)
            return 0;
        com.aspose.ms.System.IO.Stream stream = segments.binaryReader.getBaseStream();
        byte[] file = segments.binaryReader.readBytes((int) (stream.getLength() - stream.getPosition()));
        String text = new String(file, java.nio.charset.StandardCharsets.ISO_8859_1);
        int asciiEnd = text.indexOf("eexec");
        asciiEnd = asciiEnd < 0 ? file.length : asciiEnd + 5;
        while (asciiEnd < file.length && (file[asciiEnd] == '\r' || file[asciiEnd] == '\n'))
            asciiEnd++;
        int trailerStart = text.lastIndexOf("cleartomark");
        if (trailerStart < asciiEnd)
            trailerStart = file.length;
        else
            while (trailerStart > asciiEnd && (file[trailerStart - 1] == '0' || Character.isWhitespace((char) file[trailerStart - 1])))
                trailerStart--;
        segments.asciiLength = asciiEnd;
        segments.binaryLength = trailerStart - asciiEnd;
        segments.trailerLength = file.length - trailerStart;
        segments.offset = file.length;
        state.isBinary = true;
        state.data = file;
        state.length = file.length;
        return 1;
    }
}
