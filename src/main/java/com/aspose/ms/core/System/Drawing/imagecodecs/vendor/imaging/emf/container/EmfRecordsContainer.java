/*
 * Keeps the ordered EMF record list with the header at index 0. When an EMF+ comment record
 * directly follows another one, addRecord merges it into that record instead of storing it.
 * postInit then asks each EMF+ comment to parse its EMF+ records. The EMF+ header and the render
 * iterator both rely on those parsed records, so postInit must run after all records are added.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.comment.EmfGDICommentRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.control.EmfHeaderRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusHeader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

import java.util.List;

/**
 * The EMF records container.
 */
public class EmfRecordsContainer extends MetafileRecordsContainer {
    /**
     * The EMF header, which is also the first element of the record list.
     */
    private EmfHeaderRecord header;

    /**
     * Init empty EMF records container with the specified header.
     *
     * @param header The EMF header.
     */
    public EmfRecordsContainer(EmfHeaderRecord header) {
        this.header = header;
        // With the list still empty, addRecord finds no previous EMF+ comment, so the header is
        // stored as element 0.
        this.addRecord(header);
    }


    /**
     * Init EMF records container from existing records.
     *
     * @param EmfRecords The existing EMF records.
     */
    public EmfRecordsContainer(EmfRecord[] EmfRecords) {
        // This path copies the array directly and bypasses addRecord, so consecutive EMF+ comments
        // in the array stay separate and are not merged.
        super(EmfRecords);
        // Assumes element 0 is the header. A different first record throws ClassCastException, and
        // an empty array throws an index exception.
        this.header = (EmfHeaderRecord) EmfRecords[0];
        postInit();
    }

    /**
     * Post initialization routines. Should be called after all records were added to container.
     */
    public void postInit() {
        // Each EMF+ comment builds its EMF+ records from its current (possibly merged) comment
        // data, so this must follow every merge.
        for (IMetafileRecord record : this.records) {
            if (isEmfPlus(record)) {
                ((EmfGDICommentRecord) record).buildEmfPlusRecords();
            }
        }

    }

    /**
     * Gets the EMF header.
     *
     * @return Returns the EMF header.
     */
    public EmfHeaderRecord getHeader() {
        return this.header;
    }

    /**
     * Returns EMF+ header or null.
     *
     * @return EMF+ header.
     */
    public EmfPlusHeader getEmfPlusHeader() {
        // Only the record right after the header is checked. Its first parsed EMF+ record must be
        // an EMF+ header, and it is parsed only after postInit.
        if (this.records.size() > 1 && this.records.get(1) instanceof EmfGDICommentRecord) {
            EmfGDICommentRecord gdiCommentRecord = ((EmfGDICommentRecord) this.records.get(1));
            List<EmfPlusRecord> emfPlusRecords = gdiCommentRecord.getEmfPlusRecords();
            if (emfPlusRecords != null && emfPlusRecords.size() > 0 && emfPlusRecords.get(0) instanceof EmfPlusHeader)
                return (EmfPlusHeader) emfPlusRecords.get(0);
        }
        return null;
    }
    @Override
    public MetafileRecordsRenderIterator getRenderIterator() {
        return new EmfRecordsRenderIterator(this);
    }

    @Override
    public void addRecord(IMetafileRecord record) {
        // Merging happens only when the new record and the last stored record are both EMF+
        // comments. One plain record between them keeps them apart.
        EmfGDICommentRecord prevEmfPlusCommentRecord = getLastRecordIfEmfPlus();
        if (prevEmfPlusCommentRecord != null && isEmfPlus(record)) {
            EmfGDICommentRecord newEmfPlusCommentRecord = (EmfGDICommentRecord) record;
            mergeEmfPlusCommentRecords(newEmfPlusCommentRecord, prevEmfPlusCommentRecord);
            // the new record has been merged into the previous one, so it is not added
            return;
        }
        super.addRecord(record);
    }

    private EmfGDICommentRecord getLastRecordIfEmfPlus() {
        if (this.records.size() > 0) {
            IMetafileRecord lastRecord = this.records.get(this.records.size() - 1);
            if (isEmfPlus(lastRecord)) {
                return (EmfGDICommentRecord) lastRecord;
            }
        }
        return null;
    }

    private boolean isEmfPlus(IMetafileRecord record) {
        return record instanceof EmfGDICommentRecord && ((EmfGDICommentRecord) record).isEmfPlus();
    }

    private void mergeEmfPlusCommentRecords(EmfGDICommentRecord srcRecord, EmfGDICommentRecord dstRecord) {
        byte[] srcBytes = srcRecord.getCommentData();
        byte[] dstBytes = dstRecord.getCommentData();
        // The source's first 4 bytes are dropped so the merged data keeps one leading comment
        // identifier. For example, 100 destination bytes and 40 source bytes give 100 + 40 - 4 =
        // 136 bytes.
        byte[] resultBytes = new byte[dstBytes.length + srcBytes.length - 4];
        System.arraycopy(dstBytes, 0, resultBytes, 0, dstBytes.length);
        System.arraycopy(srcBytes, 4, resultBytes, dstBytes.length, srcBytes.length - 4);
        dstRecord.setCommentData(resultBytes);
        // The data size is updated to the merged length because parsing reads that many bytes of
        // EMF+ data.
        dstRecord.setDataSize(resultBytes.length);
    }
}
