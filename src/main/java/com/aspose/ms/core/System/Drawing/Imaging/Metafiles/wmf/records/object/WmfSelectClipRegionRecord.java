package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfObjectBaseRecord;

/**
 * Selects a region as the current clipping region. 
 */
public final class WmfSelectClipRegionRecord extends WmfObjectBaseRecord {

    public WmfSelectClipRegionRecord() {
    }

    public WmfSelectClipRegionRecord(int objectIndex) {
        super(objectIndex);
    }

    /**
     * Get record id. 
     * @return {Number}
     */
    @Override
    public int getId() {
        return 300; // META_SELECTCLIPREGION
    }

    @Override
    public void render(MetafilePlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // get the region from the metafile object table by index
        RegionData region = target.getRegionObject(this.objectIndex);

        // apply the clip
        target.setClip(region);

        // Continue to the base logic
        super.render(target, parent, recordIndex);
    }
}
