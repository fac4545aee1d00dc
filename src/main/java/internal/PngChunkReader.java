package internal;

import com.aspose.ms.System.d.p;

/** Reads the parts of a PNG file: its signature, chunk types and the big-endian numbers in chunks. */
final class PngChunkReader
{
    /** The eight bytes every PNG file starts with. */
    static final int[] SIGNATURE = { 137, 80, 78, 71, 13, 10, 26, 10 };

    static final String IHDR = "IHDR";
    static final String PLTE = "PLTE";
    static final String IDAT = "IDAT";
    static final String IEND = "IEND";
    static final String TRNS = "tRNS";
    static final String GAMA = "gAMA";
    static final String CHRM = "cHRM";
    static final String SRGB = "sRGB";
    static final String ICCP = "iCCP";
    static final String PHYS = "pHYs";

    private PngChunkReader()
    {
    }

    /** A four-byte big-endian number. */
    static int readInt(p stream)
    {
        return (stream.readByte() << 24) | (stream.readByte() << 16) | (stream.readByte() << 8) | stream.readByte();
    }

    /** A two-byte big-endian number. */
    static int readShort(p stream)
    {
        return (stream.readByte() << 8) | stream.readByte();
    }

    /** A chunk type: four ASCII letters. */
    static String readType(p stream)
    {
        char[] type = new char[4];
        for (int i = 0; i < 4; i++)
            type[i] = (char) stream.readByte();
        return new String(type);
    }
}
