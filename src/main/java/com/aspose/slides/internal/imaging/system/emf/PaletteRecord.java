/*
 * Parses a record that ends in its own total size. When that size is nonzero, the record holds an
 * entry count and an offset to 4-byte palette entries.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.io.IOException;

final class PaletteRecord extends Chunk
{
    int[] palette;

    public void read(byte[] bytes, int offset, int length) throws ParseException, IOException
    {
        int trailingSize = ByteReader.readInt(bytes, offset + length - 4);
        if (trailingSize == 0) {
            return;
        }
        // The trailing value includes the 8 bytes before the payload, so a 20-byte payload needs
        // 28.
        if (trailingSize - 8 != length) {
            throw new IOException("Error in EMREOF record");
        }
        int recordStart = offset - 8;
        int entryCount = ByteReader.readInt(bytes, offset);
        offset += 4;
        int entryOffset = ByteReader.readInt(bytes, offset) + recordStart;
        offset += 4;
        if (entryCount > 0) {
            // Entries must start after the count and offset fields and end before the trailing
            // size, and longs keep entryCount * 4 from overflowing. With recordStart 100 and
            // length 20 the limit is 124, so a stored offset of 16 fits two entries.
            if (entryOffset < offset || (long) entryOffset + (long) entryCount * 4L > (long) recordStart + 8L + length - 4L) {
                throw new IOException("Error reading palette");
            }
            palette = new int[entryCount];
            for (int i = 0; i < entryCount; ++i) {
                palette[i] = ByteReader.readInt(bytes, entryOffset);
                entryOffset += 4;
            }
        }
    }

    public int getType()
    {
        return 14;
    }

    public int getSize()
    {
        return (3 + ((palette != null)? palette.length : 0)) * 4;
    }

    public void write(byte[] bytes, int offset)
    {
    }
}
