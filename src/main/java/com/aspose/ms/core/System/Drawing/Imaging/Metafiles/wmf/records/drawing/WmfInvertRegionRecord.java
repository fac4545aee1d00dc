/*
 * Record with a fixed id that inherits all its reading, writing and rendering from
 * WmfObjectBaseRecord.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfObjectBaseRecord;

public final class WmfInvertRegionRecord extends WmfObjectBaseRecord {
    public int getId() {
        return 298;
    }
}
