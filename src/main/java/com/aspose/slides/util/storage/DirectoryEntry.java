/*
 * Models one directory record of a structured storage file: name, object type from StorageKind,
 * colour flag, sibling and child links, CLSID, state bits, timestamps, start sector and stream
 * size. The constructors create default, root or storage, or sized stream entries, or parse a
 * 128-byte record from a BinaryReader, and writeEntry writes the fields back in the same order and
 * widths. NO_INDEX marks an absent link or sector.
 */
package com.aspose.slides.util.storage;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.slides.util.CommonHelper;

public class DirectoryEntry
{
    public String name;

    public int objectType;
    public int colorFlag;

    public long leftSibling;
    public long rightSibling;
    public long childId;

    public Guid clsid = new Guid();
    public long stateBits;
    public long creationTime;
    public long modifiedTime;

    public long startSector;
    public long streamSize;

    public boolean dirty;

    public DirectoryEntry()
    {
        // A default entry is INVALID with colour flag 1, no links and an empty CLSID, which is
        // also what a truncated record leaves behind.
        objectType = StorageKind.INVALID;
        colorFlag = 1;
        leftSibling = NO_INDEX;
        rightSibling = NO_INDEX;
        childId = NO_INDEX;
        Guid.EMPTY.copyTo(clsid);
    }

    public DirectoryEntry(String entryName, boolean isRoot, Guid clsid)
    {
        this();
        name = entryName;
        this.objectType = isRoot ? StorageKind.ROOT : StorageKind.STORAGE;
        clsid.copyTo(this.clsid);
        // A root entry starts with no start sector, while a storage entry gets sector 0.
        this.startSector = isRoot ? NO_INDEX : 0;
    }

    public DirectoryEntry(String entryName, int objectType, long sizeBytes)
    {
        this();
        name = entryName;
        this.objectType = objectType;
        this.streamSize = sizeBytes;
        this.startSector = NO_INDEX;
    }

    public DirectoryEntry(BinaryReader input)
    {
        // The record start is kept so an INVALID entry can skip straight to the next 128-byte
        // boundary.
        int recordPos = (int) input.getBaseStream().getPosition();

        byte[] rawName = input.readBytes(NAME_MAX_BYTES);
        // On a short read the entry keeps its defaults and nothing else is consumed.
        if (Array.wrap(rawName).getLength() < NAME_MAX_BYTES)
        {
            return;
        }

        // The stored length counts bytes including a two-byte terminator, for example "Root" is 8
        // UTF-16 bytes stored as 10, and the terminator is dropped when decoding.
        int nameLen = input.readUInt16() & 0xffff;
        if (nameLen > 0)
        {
            if (nameLen > Array.wrap(rawName).getLength())
            {
                return;
            }
            name = Encoding.getUnicode().getString(rawName, 0, nameLen - 2);
        }
        else
        {
            name = null;
        }

        objectType = input.readByte() & 0xff;
        if (objectType == StorageKind.INVALID)
        {
            // An INVALID entry skips the remaining fields by seeking to the end of its record.
            input.getBaseStream().seek(recordPos + BLOCK_ALIGN);
            return;
        }

        colorFlag = input.readByte() & 0xff;
        leftSibling = input.readUInt32();
        rightSibling = input.readUInt32();
        childId = input.readUInt32();
        clsid = new Guid(input.readBytes(CLSID_LENGTH));
        stateBits = input.readUInt32();
        creationTime = input.readInt64();
        // Modified time, start sector and size are read only when 20 more bytes remain; otherwise
        // they stay 0.
        if (CommonHelper.hasRemaining(input, EXTENDED_INFO_LENGTH))
        {
            modifiedTime = input.readInt64();
            startSector = input.readUInt32();
            streamSize = input.readUInt32() & 0xffffffffl;
            input.readInt32();
        }
    }

    public void writeEntry(BinaryWriter output)
    {
        byte[] paddedName = new byte[NAME_MAX_BYTES];
        int writtenLen = 0;
        if (CommonHelper.hasText(name))
        {
            byte[] nameBytes = Encoding.getUnicode().getBytes(name);
            // At most 62 name bytes, 31 UTF-16 characters, fit, leaving room for the terminator,
            // which is already zero in the padded array.
            if (Array.wrap(nameBytes).getLength() > NAME_MAX_BYTES - 2)
            {
                throw new InvalidOperationException(StringHelper.format("The name \'{0}\' is too long for writing to structured storage.", new Object[]{name}));
            }

            Array.copy(Array.wrap(nameBytes), 0, Array.wrap(paddedName), 0, Array.wrap(nameBytes).getLength());
            // A null or empty name writes length 0.
            writtenLen = Array.wrap(nameBytes).getLength() + 2;
        }

        output.write(paddedName);
        output.writeUInt16(writtenLen);
        output.writeByte((byte) objectType);
        output.writeByte((byte) colorFlag);
        output.writeUInt32(leftSibling & 0xffffffffL);
        output.writeUInt32(rightSibling & 0xffffffffL);
        output.writeUInt32(childId & 0xffffffffL);
        output.write(clsid.toByteArray());
        output.writeUInt32(stateBits & 0xffffffffL);
        output.writeInt64(creationTime);
        output.writeInt64(modifiedTime);
        output.writeUInt32(startSector & 0xffffffffL);
        output.writeUInt32(streamSize);
        // The layout totals 128 bytes (64+2+1+1+12+16+4+8+8+4+4+4), matching BLOCK_ALIGN, when the
        // CLSID is 16 bytes.
        output.writeInt32(0);
    }

    public static final int BLOCK_ALIGN = 128;
    public static final long NO_INDEX = 0xffffffffL;

    private static final int NAME_MAX_BYTES = 64;
    private static final int CLSID_LENGTH = 16;
    private static final int EXTENDED_INFO_LENGTH = 4 + 8 + 8;
}
