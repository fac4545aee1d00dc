/*
 * Fills the region stored at objectIndex with whatever fill state the player currently has. Unlike
 * the fill-region record, it selects no brush and saves no state, and it throws when the region is
 * missing.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfObjectBaseRecord;

public final class WmfPaintRegionRecord extends WmfObjectBaseRecord {
    public WmfPaintRegionRecord() {
    }

    public WmfPaintRegionRecord(int objectIndex) {
        super(objectIndex);
    }

    public int getId() {
        return 299;
    }

    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex)
            throws MetafilesException {
        RegionData region;
        region = target.getRegionObject(objectIndex);
        if (region == null)
            throw new MetafilesException("MetafileImage broken.");

        // The region is filled and not outlined, whatever the pen colour.
        target.fillShape(region);

        super.render(target, parent, recordIndex);
    }
}
