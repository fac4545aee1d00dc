/*
 * Holds one record of a container's entry table. The record is a 16-byte fixed part (offset,
 * length, 16-bit id, name length byte, flags byte, checksum), followed by the name in UTF-16 and a
 * 2-byte null. read parses a record from a stream, writeTo places one into a table buffer at a
 * given position, and getSize gives its byte length so the caller can advance to the next record.
 */
package com.aspose.slides;

import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Text.UnicodeEncoding;

class ContainerEntry {
    public long offset;
    public long length;
    public int id;
    public byte nameLength;
    public byte flags;
    public long checksum;
    public String name;

    public boolean isFlagged() {
        // Only the lowest bit of flags is tested.
        return 1 == (flags & 0xff & 1);
    }

    int getSize() {
        // A 3-character name takes 16 + 3 * 2 + 2 = 24 bytes.
        return 16 + (name.length() * 2 + 2);
    }

    void writeTo(int pos, byte[] buffer) {
        BinaryCodec.writeInt(buffer, pos + 0, (int) (offset & 0xffffffffL));
        BinaryCodec.writeInt(buffer, pos + 4, (int) (length & 0xffffffffL));
        BinaryCodec.writeShort(buffer, pos + 8, (short) (id & 0xffff));
        // nameLength is written as stored, not derived from name, so the caller must keep it equal
        // to name.length() for read to get the name back.
        buffer[pos + 10] = nameLength;
        buffer[pos + 11] = flags;
        byte[] nameBytes = new UnicodeEncoding().encodeChars(StringHelper.toCharArray(name));
        System.arraycopy(nameBytes, 0, buffer, pos + 16, nameBytes.length);
        BinaryCodec.writeShort(buffer, pos + 16 + nameBytes.length, (short) 0);
    }

    public static ContainerEntry read(Stream stream) {
        ContainerEntry entry = new ContainerEntry();
        entry.offset = BinaryCodec.readIntFromStream(stream);
        entry.length = BinaryCodec.readIntFromStream(stream);
        entry.id = BinaryCodec.readShortFromStream(stream);
        entry.nameLength = (byte) stream.readByte();
        entry.flags = (byte) stream.readByte();
        entry.checksum = BinaryCodec.readIntFromStream(stream);
        // Reads nameLength characters plus the terminator, then keeps only the first nameLength
        // characters, which drops the null.
        entry.name = StringHelper.charsToString(new UnicodeEncoding().decodeBytes(BinaryCodec.readBytesFromStream(stream,
                        (entry.nameLength & 0xff) * 2 + 2), 0,
                        (entry.nameLength & 0xff) * 2 + 2), 0, entry.nameLength & 0xff);
        return entry;
    }
}
