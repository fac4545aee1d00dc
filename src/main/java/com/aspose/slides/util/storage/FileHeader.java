/*
 * Reads and writes the fixed header of a structured storage file. The reading constructor checks
 * the signature and rejects major versions above 3, discards the CLSID and reserved fields, and
 * loads the sector counts and chain starts into public fields that other code updates before
 * writeHeader emits the same layout. writeHeader writes a zero CLSID and zero reserved slots, and
 * writes 0xfffe in the slot skipped on read.
 */
package com.aspose.slides.util.storage;

import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;

public class FileHeader
{
    public FileHeader()
    {
        // Defaults for a new file before the counts and sector locations are filled in.
        minorVersion = 0x21;
        majorVersion = 3;
        byteOrder = 9;
        sectorShift = 6;
        transactionSignature = 0x1000;
    }

    public FileHeader(BinaryReader reader)
    {
        // A wrong signature throws before anything else is read.
        if (reader.readInt64() != SIGNATURE)
        {
            throw new InvalidOperationException("This is not a structured storage file.");
        }

        reader.readBytes(CLSID_LENGTH);
        minorVersion = reader.readUInt16();
        majorVersion = reader.readUInt16();
        // The version is masked to unsigned before comparing, so a value with the top bit set is
        // rejected rather than looking negative.
        if ((majorVersion & 0xffff) > MAX_MAJOR_VERSION)
        {
            throw new UnsupportedOperationException("This structured storage version is not supported.");
        }
        reader.readUInt16();
        byteOrder = reader.readUInt16();
        sectorShift = reader.readUInt16();
        reader.readUInt16();
        reader.readUInt32();
        directorySectors = reader.readInt32();
        fatSectors = reader.readInt32();
        firstDirectorySector = reader.readUInt32();
        reader.readUInt32();
        transactionSignature = reader.readUInt32();
        miniStreamCutoff = reader.readUInt32();
        miniFatSectorCount = reader.readInt32();
        firstDifatSector = reader.readUInt32();
        difatSectorCount = reader.readInt32();
    }

    public void writeHeader(BinaryWriter output)
    {
        output.writeInt64(SIGNATURE);
        output.write(new byte[CLSID_LENGTH]);
        output.writeUInt16(minorVersion & 0xffff);
        output.writeUInt16(majorVersion & 0xffff);
        output.writeUInt16(0xfffe);
        output.writeUInt16(byteOrder & 0xffff);
        output.writeUInt16(sectorShift & 0xffff);
        output.writeInt16((short) 0);
        output.writeInt32(0);
        output.writeInt32(directorySectors);
        output.writeInt32(fatSectors);
        output.writeUInt32(firstDirectorySector & 0xffffffffL);
        output.writeInt32(0);
        output.writeUInt32(transactionSignature & 0xffffffffL);
        output.writeUInt32(miniStreamCutoff & 0xffffffffL);
        output.writeInt32(miniFatSectorCount);
        output.writeUInt32(firstDifatSector & 0xffffffffL);
        output.writeInt32(difatSectorCount);
    }

    public boolean isBeyondCutoff(long size)
    {
        // A size equal to the threshold already counts as beyond it; with the default 0x1000 a
        // 4096-byte size is beyond.
        return size >= (transactionSignature & 0xffffffffL);
    }

    public int getMiniStreamSize()
    {
        // Counts 512-byte sectors, for example 3 gives 1536.
        return miniFatSectorCount * 512;
    }

    public int minorVersion;
    public int majorVersion;
    public int byteOrder;
    public int sectorShift;
    public int directorySectors;
    public int fatSectors;
    public long firstDirectorySector;
    public long transactionSignature;
    public long miniStreamCutoff;
    public int miniFatSectorCount;
    public long firstDifatSector;
    public int difatSectorCount;

    /**
     * 76 + 109 * 4 = 512, so the header DIFAT entries end exactly at the first sector boundary.
     */
    public static final int HEADER_DIFAT_ENTRIES = 109;
    public static final int DIFAT_OFFSET = 76;

    private static final int MAX_MAJOR_VERSION = 0x3;
    private static final long SIGNATURE = -2226271756974174256L;
    private static final int CLSID_LENGTH = 16;
}
