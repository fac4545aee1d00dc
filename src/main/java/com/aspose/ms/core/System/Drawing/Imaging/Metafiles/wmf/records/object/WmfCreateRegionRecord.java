/*
 * Holds a WMF region-creation record as RegionData, filled by read or by the constructor.
 * getInheritedSize and write pass straight through to the RegionData. render puts the RegionData
 * object itself into the player's object table, where a select-clip-region record later fetches it
 * by index.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.RegionData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.io.IOException;

/**
 * Creates a region based on a regular polygon.
 */
public final class WmfCreateRegionRecord extends WmfRecord {

    RegionData regionData;

    public WmfCreateRegionRecord() {
    }


    public WmfCreateRegionRecord(RegionData region) {
        this.regionData = region;
    }

    @Override
    public void read(byte[] data, int offset, int length) throws MetafilesException, IOException {

        int pos = offset;

        this.regionData = new RegionData();
        // Parsing starts at offset, and the length argument is not checked.
        pos += this.regionData.read16bit(data, offset);
    }

    /**
     * Get record id
     * @return {Number}
     */
    @Override
    public int getId() {
        return 1791;
    }

    @Override
    public int getInheritedSize() {
        // This throws if regionData was never set, for example when the no-argument constructor is
        // used without calling read.
        return this.regionData.get16Size();
    }

    @Override
    public int write(byte[] data, int offset) {
        return this.regionData.write16(data, offset);
    }

    @Override
    public void render(MetafilePlayer target,
                       MetafileImage parent,
                       int recordIndex) throws MetafilesException {
        // Add region object to metafile object
        target.addObject(this.regionData);

        // Continue to the base logic
        super.render(target, parent, recordIndex);
    }
}
