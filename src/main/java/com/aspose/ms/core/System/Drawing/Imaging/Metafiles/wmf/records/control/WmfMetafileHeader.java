package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

/**
 * Reads metaheader of plain metafile.
 */
public final class WmfMetafileHeader {


    /**
     * The defaults give file type 1 and version 0x0300 for a header that is built in code rather
     * than read.
     */
    short fileType = 1;
    short version = 0x0300;
    int fileSize;
    short numOfObjects;
    int maxRecordSize;
    short numOfParams;
    byte[] additionalData;

    /**
     * Gets the WMF version.
     */
    public short getVersion() {
        return version;
    }

    /**
     * Sets the WMF version.
     */
    public void setVersion(short value) {
        version = value;
    }

    /**
     * Gets the size of the WMF, in bytes.
     */
    public int getFileSize() {
        return fileSize;
    }

    /**
     * Sets the size of the WMF, in bytes.
     */
    public void setFileSize(int value) {
        fileSize = value;
    }

    /**
     * Gets the sum of the file size and the header size.
     */
    public int getEmfPlusHeaderSize() {
        // Despite the name, this returns fileSize plus the header size in words, not in bytes.
        return getFileSize() + getHeaderSize();
    }

    /**
     * Gets the WMF file type.
     */
    public short getFileType() {
        return fileType;
    }

    /**
     * Sets the WMF file type.
     */
    public void setFileType(short value) {
        fileType = value;
    }

    /**
     * Gets the number of objects in the WMF.
     */
    public short getNumOfObjects() {
        return numOfObjects;
    }

    /**
     * Sets the number of objects in the WMF.
     */
    public void setNumOfObjects(short value) {
        numOfObjects = value;
    }

    /**
     * Gets the size of the largest record in the WMF in bytes.
     */
    public int getMaxRecordSize() {
        return maxRecordSize;
    }

    /**
     * Sets the size of the largest record in the WMF in bytes.
     */
    public void setMaxRecordSize(int value) {
        maxRecordSize = value;
    }

    /**
     * Gets the number of members in the parameter table.
     */
    public short getNumOfParams() {
        return numOfParams;
    }

    /**
     * @return Size of read data.
     */
    public int read(byte[] buffer, int startOffset) throws MetafilesException {
        int originalOffset = startOffset;
        int offset = startOffset;
        fileType = LittleEndian.getWORD(buffer, offset);
        offset += 2;
        // Only file types 1 and 2 are accepted.
        if (fileType < 1 || fileType > 2) {
            throw new MetafilesException("Error reading WMFHeader.");
        }

        int headerSize = LittleEndian.getWORD(buffer, offset);
        offset += 2;
        // headerSize is counted in 16-bit words; 9 words is the 18-byte fixed part that is always
        // parsed.
        if (headerSize < 9) {
            throw new MetafilesException("Error reading WMFHeader.");
        }

        version = LittleEndian.getWORD(buffer, offset);
        offset += 2;
        fileSize = LittleEndian.getDWORD(buffer, offset);
        offset += 4;
        numOfObjects = LittleEndian.getWORD(buffer, offset);
        offset += 2;
        maxRecordSize = LittleEndian.getDWORD(buffer, offset);
        offset += 4;
        // number of parameters is skipped
        offset += 2;

        // Any bytes the header declares beyond the fixed 18 are kept in additionalData so write()
        // can emit them unchanged. For example, headerSize 11 gives 22 bytes and 4 extra bytes.
        int headerSizeBytes = headerSize * 2;
        int readBytes = offset - originalOffset;
        if (readBytes < headerSizeBytes) {
            additionalData = new byte[headerSizeBytes - offset + originalOffset];
            System.arraycopy(buffer, offset, additionalData, 0, additionalData.length);
        }
        // The declared size in bytes is returned even when it exceeds the bytes actually read.
        return headerSizeBytes;
    }

    /**
     * Gets the size of the header in bytes.
     *
     * @return The size of the header in bytes.
     */

    public int getSize() {
        return 18 + ((additionalData != null) ? additionalData.length : 0);
    }


    /**
     * Writes this object into the byte array "buffer" from "offset".
     *
     * @param buffer Output buffer to write.
     * @param offset Offset from which start filling the array.
     * @return Returns the offset of the last written byte plus 1.
     */
    public int write(byte[] buffer, int offset) {
        LittleEndian.putWORD(buffer, offset, fileType);
        offset += 2;
        LittleEndian.putWORD(buffer, offset, getHeaderSize());
        offset += 2;
        LittleEndian.putWORD(buffer, offset, version);
        offset += 2;
        LittleEndian.putDWORD(buffer, offset, fileSize);
        offset += 4;
        LittleEndian.putWORD(buffer, offset, numOfObjects);
        offset += 2;
        LittleEndian.putDWORD(buffer, offset, maxRecordSize);
        offset += 4;
        // The parameter count is always written as 0; numOfParams is not stored.
        LittleEndian.putWORD(buffer, offset, (short) 0);
        offset += 2;
        if (additionalData != null) {
            System.arraycopy(additionalData, 0, buffer, offset, additionalData.length);
            offset += additionalData.length;
        }
        return offset;
    }

    public short getHeaderSize() {
        // Header size in words: 9 plus half the extra bytes. An odd extra-byte count drops its
        // last byte from this total.
        return (short) (9 + (additionalData != null ? (additionalData.length / 2) : 0));
    }
}
