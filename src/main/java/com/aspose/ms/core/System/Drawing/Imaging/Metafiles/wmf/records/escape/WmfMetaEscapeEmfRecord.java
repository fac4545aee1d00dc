package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.escape;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

/**
 * Represents META_ESCAPE_ENHANCED_METAFILE record of WMF metafiles, which
 * holds a part of embedded EMF metafile.
 */
public class WmfMetaEscapeEmfRecord {

    /**
     * Sum of the nine fixed fields: seven 4-byte values, one 2-byte checksum, read in order below,
     * before the EMF data.
     */
    private static final int MIN_RECORD_LENGTH = 34;
    /**
     * Compared with the first little-endian dword of the payload by canParse and isValid.
     */
    private static final int COMMENT_ID_OF_EMF = 0x43464D57; // WMFC
    private static final int COMMENT_TYPE_OF_EMF = 1;
    private static final int VERSION_OF_EMF = 0x00010000;

    /**
     * MUST be 0x43464D57 ("WMFC" in little endian representation).
     */
    private final long commentIdentifier;

    /**
     * MUST be 0x00000001.
     */
    private final long commentType;

    /**
     * MUST be 0x00010000.
     */
    private final long version;

    public final int checksum;

    /**
     * MUST be 0x00000000.
     */
    private final long flags;

    public final long commentRecordCount;

    /**
     * <p>currentRecordSize
     * Size of the EMF data held by this record.
     */
    public final long currentRecordSize;

    public final long remainingBytes;

    /**
     * <p>emfDataSize
     * Specifies the size of the EmfData field.
     */
    public final long emfDataSize;

    /**
     * <p>emfData
     * Specifies a part of embedded EMF data.
     */
    public final byte[] emfData;

    /**
     * Takes the payload of a META_ESCAPE record; bytes past the fixed header all become emfData.
     */
    public WmfMetaEscapeEmfRecord(byte[] data) {
        if (data.length < MIN_RECORD_LENGTH) {
            throw new MetafilesException("META_ESCAPE_ENHANCED_METAFILE record is too short.");
        }

        int offset = 0;

        this.commentIdentifier = LittleEndian.getUDWORD(data, offset); offset += 4;
        this.commentType = LittleEndian.getUDWORD(data, offset); offset += 4;
        this.version = LittleEndian.getUDWORD(data, offset); offset += 4;
        // Checksum is only 2 bytes, so every later field starts 2 bytes past a dword boundary.
        this.checksum = LittleEndian.getUWORD(data, offset); offset += 2;
        this.flags = LittleEndian.getUDWORD(data, offset); offset += 4;
        this.commentRecordCount = LittleEndian.getUDWORD(data, offset); offset += 4;
        this.currentRecordSize = LittleEndian.getUDWORD(data, offset); offset += 4;
        this.remainingBytes = LittleEndian.getUDWORD(data, offset); offset += 4;
        this.emfDataSize = LittleEndian.getUDWORD(data, offset); offset += 4;

        assert offset == MIN_RECORD_LENGTH;

        // emfDataSize is not used here; the length comes from the buffer, and isValid compares it
        // with currentRecordSize.
        int emfDataLength = data.length - offset;
        this.emfData = new byte[emfDataLength];
        System.arraycopy(data, offset, this.emfData, 0, emfDataLength);
    }

    /**
     * Determines whether an array of bytes may be parsed into a WMF META_ESCAPE_ENHANCED_METAFILE record.
     *
     * @return true if given array may be parsed into WMF META_ESCAPE_ENHANCED_METAFILE record.
     */
    public static boolean canParse(byte[] data) {
        // Only the identifier is checked, so a true result does not mean the constructor's length
        // check will pass.
        if (data.length > 4) {
            long commentIdentifier = LittleEndian.getUDWORD(data, 0);
            return commentIdentifier == COMMENT_ID_OF_EMF;
        }

        return false;
    }

    /**
     * Checks whether this record is a valid META_ESCAPE_ENHANCED_METAFILE record.
     *
     * @return true if this record is valid
     */
    public boolean isValid() {
        if (this.commentIdentifier != COMMENT_ID_OF_EMF) {
            return false;
        }

        if (this.commentType != COMMENT_TYPE_OF_EMF) {
            return false;
        }

        if (this.version != VERSION_OF_EMF) {
            return false;
        }

        if (this.flags != 0) {
            return false;
        }

        // Rejects chunks claiming more than 8192 bytes of EMF data.
        if (this.currentRecordSize > 8192L) {
            return false;
        }

        // The declared chunk size must equal the bytes actually present after the header.
        if (this.currentRecordSize != this.emfData.length) {
            return false;
        }

        return true;
    }
}
