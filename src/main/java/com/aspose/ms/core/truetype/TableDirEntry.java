package com.aspose.ms.core.truetype;

import com.aspose.ms.core.truetype.util.BigEndianBinaryReader;

/**
 * One record of the sfnt table directory: tag, checksum, offset from the start of the file and
 * length in bytes.
 */
public class TableDirEntry {
    public String Tag;
    public long CheckSum;
    public long Offset;
    public long Length;

    /**
     * Reads the 16-byte record at the reader's position.
     */
    public TableDirEntry(BigEndianBinaryReader reader) {
        byte[] tag = reader.readBytes(4);
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            chars[i] = (char) (tag[i] & 0xFF);
        }
        Tag = new String(chars);
        CheckSum = reader.readUInt32() & 0xFFFFFFFFL;
        Offset = reader.readUInt32() & 0xFFFFFFFFL;
        Length = reader.readUInt32() & 0xFFFFFFFFL;
    }
}
