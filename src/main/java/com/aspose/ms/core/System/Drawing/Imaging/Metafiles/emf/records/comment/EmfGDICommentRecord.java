/*
 * Reads and writes a comment payload made of a 32-bit byte count followed by that many bytes. read
 * checks the count against the bytes left after it before copying. write and getInheritedSize use
 * the array length, not dataSize. EMF+ detection looks only at the first four data bytes, and
 * getEmfPlusRecords stays null until buildEmfPlusRecords has run on EMF+ data.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.comment;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container.EmbeddedEmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

import java.io.IOException;
import java.util.List;

/**
 * EMR_COMMENT: a data size and private data. Data starting with the "EMF+" identifier carries
 * EMF+ records, which buildEmfPlusRecords parses.
 */
public class EmfGDICommentRecord extends EmfRecord {
    /** "EMF+" read as a little-endian 32-bit value. */
    public static final int EMF_PLUS_IDENTIFIER = 0x2B464D45;

    private int dataSize;
    /**
     * An empty default lets isEmfPlus, write and getInheritedSize work on a new record without
     * null checks.
     */
    private byte[] commentData = new byte[0];
    private List<EmfPlusRecord> emfPlusRecords;

    public EmfGDICommentRecord() {
    }

    public EmfGDICommentRecord(byte[] commentData) {
        setCommentData(commentData);
        // Only this constructor keeps dataSize in step with the array. The two setters change each
        // value on its own.
        setDataSize(commentData.length);
    }

    @Override
    public int getId() {
        return EMF_REC_GDICOMMENT;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {
        dataSize = LittleEndian.getDWORD(data, offset);
        // The length covers the whole payload including the 4-byte count, e.g. a length of 20
        // allows at most 16 data bytes. A DWORD of 2^31 or more reads as negative and is rejected.
        int available = length - 4;
        if (dataSize < 0 || dataSize > available) {
            throw new MetafilesException("Invalid comment data size: " + dataSize);
        }
        commentData = new byte[dataSize];
        System.arraycopy(data, offset + 4, commentData, 0, dataSize);
    }

    @Override
    public int getInheritedSize() {
        // Four bytes for the count plus the data length as aligned by align32.
        return 4 + LittleEndian.align32(commentData.length);
    }

    @Override
    public int write(byte[] data, int offset) {
        LittleEndian.putDWORD(data, offset, commentData.length);
        System.arraycopy(commentData, 0, data, offset + 4, commentData.length);
        // The returned offset also skips the alignment padding. This method leaves those bytes as
        // the buffer already held them.
        return offset + getInheritedSize();
    }

    public byte[] getCommentData() {
        return commentData;
    }

    public void setCommentData(byte[] commentData) {
        // Null is stored as an empty array.
        this.commentData = commentData == null ? new byte[0] : commentData;
    }

    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    /** True when the comment data starts with the EMF+ identifier. */
    public boolean isEmfPlus() {
        // Data shorter than four bytes is never EMF+.
        return commentData.length >= 4 && LittleEndian.getDWORD(commentData, 0) == EMF_PLUS_IDENTIFIER;
    }

    /** Parses the EMF+ records of the comment; non-EMF+ comments get none. */
    public void buildEmfPlusRecords() {
        // Each call recomputes the list, and a non-EMF+ comment resets it to null.
        emfPlusRecords = isEmfPlus() ? EmbeddedEmfPlusReader.read(this) : null;
    }

    /** The EMF+ records parsed by buildEmfPlusRecords, or null. */
    public List<EmfPlusRecord> getEmfPlusRecords() {
        return emfPlusRecords;
    }
}
