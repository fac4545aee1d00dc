/*
 * Picks the TIFF reader or writer class that wraps a stream or byte range, based on a byte-order
 * code. All three methods compare the code with 0x4d4d. A match gives the big-endian subclass, and
 * any other value gives the base class.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * Factory for TiffStreamWriter and TiffStreamReader
 */
public class TiffStreamFactory {
    
    public static TiffStreamWriter getTiffWriter(StreamContainer stream, int byteOrder) {
        TiffStreamWriter tiffStreamWriter;
        // Any code other than 0x4d4d, even an unexpected one, silently gets the base writer rather
        // than raising an error.
        if (byteOrder == 0x4d4d)
            tiffStreamWriter = new TiffBigEndianStreamWriter(stream);
        else
            tiffStreamWriter = new TiffStreamWriter(stream);
        return tiffStreamWriter;
    }

    public static TiffStreamReader getTiffReader(StreamContainer stream, int byteOrder) {
        TiffStreamReader tiffStreamReader;
        if (byteOrder == 0x4d4d)
            tiffStreamReader = new TiffBigEndianStreamReader(stream);
        else
            tiffStreamReader = new TiffStreamReader(stream);
        return tiffStreamReader;
    }

    /**
     * The byte range goes straight to the constructor. For the base reader, this throws on null
     * data, a negative offset or length, or a range that runs past the array end.
     */
    public static TiffStreamReader getTiffReader(byte[] bytes, int bytesOffset, int dataLength, int byteOrder) {
        TiffStreamReader tiffStreamReader;
        if (byteOrder == 0x4d4d)
            tiffStreamReader = new TiffBigEndianStreamReader(bytes, bytesOffset, dataLength);
        else
            tiffStreamReader = new TiffStreamReader(bytes, bytesOffset, dataLength);
        return tiffStreamReader;
    }
}
