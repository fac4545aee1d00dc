package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRegionOpBaseRecord;

/**
 * EMR_INVERTREGION Record Defines the structure of the EMR_INVERTREGION record, which inverts the colors
 * within the specified region.
 */
public final class EmfInvertRegionRecord extends EmfRegionOpBaseRecord {
    /**
     * Record type number 73 identifies EMR_INVERTREGION; reading, writing and rendering are left
     * to the region-operation base class.
     */
    @Override
    public int getId() {
        return 73;
    }
}
