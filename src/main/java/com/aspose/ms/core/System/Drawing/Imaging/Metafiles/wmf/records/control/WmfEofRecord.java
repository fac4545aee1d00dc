package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfParameterlessRecord;

/**
 * Marks the end of the metafile records.
 * <p>
 * RecordFunction = 0;
 */
public final class WmfEofRecord extends WmfParameterlessRecord {

    /**
     * Gets the record identifier.
     *
     * @return The record ID.
     */
    @Override
    public int getId() {
        // Record function 0 ends record parsing; this record has no parameters.
        return 0;
    }
}
