/*
 * Holds the fields of a fixed-layout binary file header, which are filled either from a stream or
 * through setters, and writes a header back with writeHeader. The Stream constructor stores the
 * stream before calling readHeader. readHeader consumes 76 bytes in order and rejects input whose
 * first bytes mark a ZIP archive or do not match EXPECTED_SIGNATURE. Sector sizes are stored as
 * shift counts: the setters take a size and convert it with log2, and the size getters rebuild it
 * as 1 << shift.
 */
package com.aspose.slides;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.Stream;

class CompoundFileHeader {
    private byte[] signature;
    private byte[] clsid;
    private long minorVersion;
    private long majorVersion;
    private long byteOrder;
    private long sectorShift;
    private long miniSectorShift;
    private long fatSectorCount;
    private long directoryStartSector;
    private long miniStreamCutoff;
    private long miniFatStartSector;
    private int miniFatSectorCount;
    private long difatStartSector;
    private long difatSectorCount;

    /**
     * Set only by the Stream constructor; the default constructor leaves it null and reads
     * nothing.
     */
    private Stream stream = null;

    public CompoundFileHeader() {
        signature = new byte[8];
        this.clsid = new byte[16];
        minorVersion = 0;
        majorVersion = 0;
        // Only byteOrder starts non-zero; every other numeric field is zero, and the byte arrays
        // are zero-filled at their full lengths of 8 and 16.
        byteOrder = 0xfffe;
        sectorShift = 0;
        miniSectorShift = 0;
        fatSectorCount = 0;
        directoryStartSector = 0;
        miniFatStartSector = 0;
        miniFatSectorCount = 0;
        difatStartSector = 0;
        miniStreamCutoff = 0;
        difatSectorCount = 0;
    }

    /**
     * Reads sequentially with no seeking, so the stream must be positioned at the header start.
     * Offsets follow from the field sizes: clsid ends at 24, the five 16-bit fields end at 34, the
     * skipped 10 bytes end at 44, and the last field ends at 76.
     */
    private void readHeader() {
        BinaryReader binaryReader = new BinaryReader(stream);
        signature = binaryReader.readBytesUpTo(8);
        // These four bytes begin a ZIP archive. They are checked first so such input gets a
        // specific message rather than the generic one.
        if (signature[0] == 0x50
                && signature[1] == 0x4B
                && signature[2] == 0x03
                && signature[3] == 0x04) {
            throw new UnsupportedFormatException(
                    "The file is ZIP archive. It can be Microsoft PowerPoint 2007 PPTX presentation.");
        }

        if (signature[0] != EXPECTED_SIGNATURE[0]
                || signature[1] != EXPECTED_SIGNATURE[1]
                || signature[2] != EXPECTED_SIGNATURE[2]
                || signature[3] != EXPECTED_SIGNATURE[3]
                || signature[4] != EXPECTED_SIGNATURE[4]
                || signature[5] != EXPECTED_SIGNATURE[5]
                || signature[6] != EXPECTED_SIGNATURE[6]
                || signature[7] != EXPECTED_SIGNATURE[7]) {
            throw new UnsupportedFormatException(
                    "Unknown file format.");
        }
        clsid = binaryReader.readBytesUpTo(16);
        // Masking keeps 16-bit values unsigned in the long field; for example, 0xFFFE is stored as
        // 65534, not -2.
        minorVersion = binaryReader.readUInt16() & 0xffff;
        majorVersion = binaryReader.readUInt16() & 0xffff;
        byteOrder = binaryReader.readUInt16() & 0xffff;
        sectorShift = binaryReader.readUInt16() & 0xffff;
        miniSectorShift = binaryReader.readUInt16() & 0xffff;
        // these bytes are skipped
        binaryReader.readBytesUpTo(10);
        fatSectorCount = binaryReader.readUInt32() & 0xffffffffL;
        directoryStartSector = binaryReader.readUInt32() & 0xffffffffL;
        // these bytes are skipped
        binaryReader.readBytesUpTo(4);
        miniFatStartSector = binaryReader.readUInt32() & 0xffffffffL;
        // Read signed with no mask, unlike its neighbours, so a stored value above 0x7FFFFFFF
        // becomes negative. miniStreamCutoff below is read the same way.
        miniFatSectorCount = binaryReader.readInt32();
        difatStartSector = binaryReader.readUInt32() & 0xffffffffL;
        miniStreamCutoff = binaryReader.readInt32();
        difatSectorCount = binaryReader.readUInt32() & 0xffffffffL;
    }

    public CompoundFileHeader(Stream dataStream) {
        this.stream = dataStream;
        readHeader();
    }

    public byte[] getSignature() {
        return this.signature;
    }

    public void setSignature(byte[] value) {
        this.signature = value;
    }

    public byte[] getClsid() {
        return this.clsid;
    }

    public void setClsid(byte[] value) {
        this.clsid = value;
    }

    public long getMinorVersion() {
        return this.minorVersion;
    }

    /**
     * The short is sign-extended, so (short) 0xFFFE stores -2 here, while readHeader would store
     * 65534 for the same bits.
     */
    public void setMinorVersion(short value) {
        this.minorVersion = value;
    }

    public long getMajorVersion() {
        return this.majorVersion;
    }

    public void setMajorVersion(short value) {
        this.majorVersion = value;
    }

    public long getByteOrder() {
        return this.byteOrder;
    }

    public void setByteOrder(short value) {
        this.byteOrder = value;
    }

    /**
     * Rebuilds the size from the stored shift; for example, a shift of 9 gives 512.
     */
    public int getSectorSize() {
        return 1 << (int) this.sectorShift;
    }

    /**
     * Counts right shifts until the value reaches 1, giving floor(log2). For example, 512 gives 9,
     * while 600 halves through 300, 150, 75, 37, 18, 9, 4 and 2 to 1 and gives 8, so getSectorSize
     * would then report 256. Zero returns 0.
     */
    private int log2(short value) {
        if (value == 0) {
            sectorShift = 0;
            return 0;
        }

        int shift = 0;
        while (value != 1) {
            value >>= 1;
            shift++;
        }
        return shift;
    }

    /**
     * Takes a size, not a shift: passing 9 stores shift 3, so getSectorSize then returns 8.
     */
    public void setSectorShift(short value) {
        this.sectorShift = log2(value);
    }

    public int getMiniSectorSize() {
        return 1 << (int) this.miniSectorShift;
    }

    public void setMiniSectorShift(short value) {
        this.miniSectorShift = log2(value);
    }

    public long getFatSectorCount() {
        return this.fatSectorCount;
    }

    public void setFatSectorCount(int value) {
        this.fatSectorCount = value;
    }

    public long getDirectoryStartSector() {
        return this.directoryStartSector;
    }

    public void setDirectoryStartSector(int value) {
        this.directoryStartSector = value;
    }

    public long getMiniFatStartSector() {
        return this.miniFatStartSector;
    }

    public void setMiniFatStartSector(int value) {
        this.miniFatStartSector = value;
    }

    public int getMiniFatSectorCount() {
        return this.miniFatSectorCount;
    }

    public void setMiniFatSectorCount(int miniFatSectorCount) {
        this.miniFatSectorCount = miniFatSectorCount;
    }

    public long getDifatStartSector() {
        return this.difatStartSector;
    }

    public void setDifatStartSector(int value) {
        this.difatStartSector = value;
    }

    public long getDifatSectorCount() {
        return this.difatSectorCount;
    }

    public void setDifatSectorCount(int value) {
        this.difatSectorCount = value;
    }

    public long getMiniStreamCutoff() {
        return this.miniStreamCutoff;
    }

    public void setMiniStreamCutoff(long value) {
        this.miniStreamCutoff = value;
    }

    /**
     * Writes a header to data and flushes it. Only byteOrder and the 32-bit counts and sector
     * numbers come from fields; the bytes around the byte order are literals, so values set
     * through the version, sector-shift and mini-sector-shift setters do not reach the output.
     */
    public void writeHeader(Stream data) {
        BinaryWriter binary = new BinaryWriter(data);

        binary.writeBytes(new byte[]{});
        binary.writeBytes(new byte[]{});
        binary.writeByte((byte) 0x3E);
        binary.writeByte((byte) 0x00);
        binary.writeByte((byte) 0x03);
        binary.writeByte((byte) 0x00);
        // byte order, low byte first
        binary.writeByte((byte) (byteOrder & 0xff));
        binary.writeByte((byte) ((byteOrder >> 8) & 0xff));
        binary.writeByte((byte) 0x09);
        binary.writeByte((byte) 0x00);
        binary.writeByte((byte) 0x06);
        binary.writeByte((byte) 0x00);
        binary.writeBytes(new byte[]{});
        // The (int) casts keep the low 32 bits, so a field read as 4294967295 is written back as
        // -1, whose four bytes are the same.
        binary.writeInt32((int) fatSectorCount);
        binary.writeInt32((int) directoryStartSector);
        binary.writeBytes(new byte[]{});

        binary.writeInt32((int) miniFatStartSector);
        binary.writeInt32(miniFatSectorCount);
        binary.writeInt32((int) difatStartSector);
        binary.writeInt32((int) miniStreamCutoff);
        binary.writeInt32((int) difatSectorCount);
        binary.flush();
    }

    private static final byte[] EXPECTED_SIGNATURE = new byte[]{};
}
