/*
 * Walks the container's EMF records for rendering and replaces each comment that holds parsed EMF+
 * records with those records. currInd points at the current EMF record. While a block is active,
 * currEmfPlusRecords holds the EMF+ list and emfPlusInd the next position in it. After a block,
 * plain EMF records are rendered only if the block ended with a GetDc record; otherwise iteration
 * jumps to the next EMF+ block or to the last EMF record.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.comment.EmfGDICommentRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusEndOfFile;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusGetDc;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterator for rendering EMF records. EMF+ records embedded in comment records are returned in place of their comment record.
 */
public class EmfRecordsRenderIterator implements MetafileRecordsRenderIterator {
    /**
     * The container's live list, shared rather than copied.
     */
    private List<IMetafileRecord> emfRecords;
    /**
     * Null when no EMF+ block is active.
     */
    private List<EmfPlusRecord> currEmfPlusRecords;
    private int currInd = 0;
    private int emfPlusInd = 0;


    public EmfRecordsRenderIterator(EmfRecordsContainer emfRecordsContainer) {
        this.emfRecords = emfRecordsContainer.records;
    }

    @Override
    public boolean hasNext() {
        // Also false when a block is exhausted on the last EMF record, because the next call would
        // have nothing left to jump to.
        return hasNextEmfRecord() && !(this.currEmfPlusRecords != null && !hasNextEmfPlusRecord()
                && this.currInd == this.emfRecords.size() - 1);
    }


    private boolean hasNextEmfRecord() {
        return this.currInd < this.emfRecords.size();
    }

    private boolean hasNextEmfPlusRecord() {
        return this.emfPlusInd < this.currEmfPlusRecords.size();
    }
    @Override
    public void onRecordRenderFailed(Exception e) throws MetafilesException {
        // A failure inside an EMF+ block drops the rest of that block and moves to the next EMF
        // record. A failure on a plain EMF record is ignored, and rendering continues.
        if (this.currEmfPlusRecords != null)
            moveToNextEmfRecord();
    }

    @Override
    public IMetafileRecord next() {
        if (!hasNext())
            throw new NoSuchElementException();

        if (this.currEmfPlusRecords == null) {
            // Example: for [Header, Comment{H, GetDc}, Rect, Eof], calls return Header, H, GetDc,
            // Rect, then Eof. If the block ended without GetDc, Rect would be skipped.
            return nextEmfRecord();
        } else {
            return nextEmfPlusRecord();
        }
    }

    private IMetafileRecord nextEmfRecord() {
        IMetafileRecord record = this.emfRecords.get(this.currInd);
        if (record instanceof EmfGDICommentRecord) {
            EmfGDICommentRecord commentRecord = (EmfGDICommentRecord) record;
            // A comment without parsed EMF+ records is returned as an ordinary EMF record.
            if (commentRecord.getEmfPlusRecords() != null) {
                startEmfPlusRecordsBlock(commentRecord);
                // The comment itself is never returned; its first EMF+ record stands in for it.
                return nextEmfPlusRecord();
            }
        }
        this.currInd++;
        return record;
    }

    private IMetafileRecord nextEmfPlusRecord() {
        IMetafileRecord currRecord;
        // The record returned last time decides where iteration goes next, so every branch checks
        // the previous record rather than the next one.
        if (this.emfPlusInd > 0) {
            IMetafileRecord prevRecord = this.currEmfPlusRecords.get(this.emfPlusInd - 1);
            // After a final GetDc, the EMF records that follow the comment are rendered one by
            // one.
            if (prevRecord instanceof EmfPlusGetDc && !hasNextEmfPlusRecord()) {
                moveToNextEmfRecord();
                return next();
            } else if (prevRecord instanceof EmfPlusEndOfFile) {
                jumpToEmfEofRecord(); // we finish rendering
                return next();
            } else if (!hasNextEmfPlusRecord()) {
                // With no GetDc, the plain EMF records up to the next EMF+ comment are skipped.
                jumpToNextEmfPlusRecordsBlock();
                return this.nextEmfRecord();
            }
        }
        currRecord = this.currEmfPlusRecords.get(this.emfPlusInd);
        this.emfPlusInd++;
        return currRecord;

    }

    private void startEmfPlusRecordsBlock(EmfGDICommentRecord commentRecord) {
        this.emfPlusInd = 0;
        this.currEmfPlusRecords = commentRecord.getEmfPlusRecords();
    }

    private void finishEmfPlusRecordsBlock() {
        this.emfPlusInd = 0;
        this.currEmfPlusRecords = null;
    }

    private void moveToNextEmfRecord() {
        finishEmfPlusRecordsBlock();
        this.currInd++;
    }

    private EmfGDICommentRecord jumpToNextEmfPlusRecordsBlock() {
        finishEmfPlusRecordsBlock();
        this.currInd++;
        while (currInd < this.emfRecords.size()) {
            IMetafileRecord record = this.emfRecords.get(this.currInd);
            if (record instanceof EmfGDICommentRecord) {
                EmfGDICommentRecord commentRecord = (EmfGDICommentRecord) record;
                if (commentRecord.getEmfPlusRecords() != null)
                    return commentRecord;
            }
            this.currInd++;
        }
        // When no further EMF+ comment exists, the last EMF record is still returned, so it is
        // rendered.
        jumpToEmfEofRecord();
        return null;
    }

    private void jumpToEmfEofRecord() {
        finishEmfPlusRecordsBlock();
        // Assumes the last record is the EMF end record, and it is the only record still returned.
        this.currInd = this.emfRecords.size() - 1;
    }

    @Override
    public void remove() {
        throw new NotSupportedException("'remove' is not supported");
    }
}
