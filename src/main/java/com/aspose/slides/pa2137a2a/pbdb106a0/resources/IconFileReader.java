/*
 * Parses an .ico stream into one entry per image, each holding its directory fields and its image
 * bytes. It checks the 6-byte header, then reads each 16-byte directory record in turn. For each
 * record it jumps to the record's absolute offset, copies size bytes, and seeks back so the next
 * record is read from where the directory left off. A planes or bit count of zero is filled in
 * from the image's own header bytes.
 */
package com.aspose.slides.pa2137a2a.pbdb106a0.resources;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;

class IconFileReader
{
    private Stream stream;

    public IconFileReader(Stream stream)
    {
        this.stream = stream;
    }

    public IntEnumTypeA[] readEntries()
    {
        Object iconStream = null;
        
        BinaryReader reader = new BinaryReader(stream);
        try
        {

            short reserved = reader.readInt16();
            short typeOfIcon = reader.readInt16();
            // Only a reserved word of 0 and a type of 1 are accepted; any other pair is rejected
            // before entries are read.
            if (reserved != 0 || typeOfIcon != 1)
                throw new ArgumentException("Invalid .ico file format");
            short iconCount = reader.readInt16();
            // A negative count is rejected, and a count of 0 returns an empty array.
            if (iconCount < 0)
                throw new ArgumentException("Invalid .ico file format");
            IntEnumTypeA[] entries = new IntEnumTypeA[iconCount];
            for (int i = 0; i < iconCount; i++)
            {
                
                IntEnumTypeA entry = new IntEnumTypeA();
                entry.width = reader.readByte();
                entry.height = reader.readByte();
                entry.colorCount = reader.readByte();
                entry.reserved = reader.readByte();
                entry.planes = reader.readInt16();
                entry.bitCount = reader.readInt16();
                int size = reader.readInt32();
                int offset = reader.readInt32();
                // The end is summed as a long so a large pair cannot wrap past the int range and
                // slip through; offset 2,000,000,000 plus size 500,000,000 gives 2,500,000,000,
                // which a stream shorter than that rejects.
                if (size < 0 || offset < 0 || (long)offset + size > stream.getLength())
                    throw new ArgumentException("Invalid .ico file format");
                entry.data = new byte[size];
                // Image data lives away from the directory, so the position is saved and put back
                // after the copy to keep the directory records in sequence.
                long prevStreamPos = stream.getPosition();
                stream.setPosition(offset);
                stream.read(entry.data, 0, size);
                stream.setPosition(prevStreamPos);
                // Missing planes and bit count are taken from the image's bitmap header.
                if ((entry.planes == 0 || entry.bitCount == 0) && entry.data.length < 16)
                    throw new ArgumentException("Invalid .ico file format");
                if (entry.planes == 0)
                    entry.planes = (short)((entry.data[12] & 0xff) | ((entry.data[13] & 0xff) << 8));
                if (entry.bitCount == 0)
                    entry.bitCount = (short)((entry.data[14] & 0xff) | ((entry.data[15] & 0xff) << 8));
                entries[i] = entry;
            }
            return entries;
        }
        finally
        {
            // The reader is disposed whether parsing finishes or throws.
            if (reader != null)
                reader.dispose();
        }
    }
}
