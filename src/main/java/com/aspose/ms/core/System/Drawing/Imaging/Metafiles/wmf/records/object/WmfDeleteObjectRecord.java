package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfObjectBaseRecord;

/**
 * Removes an object from the metafile dc.
 */
public final class WmfDeleteObjectRecord extends WmfObjectBaseRecord {

    /**
     * Get record id
     * @return {Number}
     */
    @Override
    public int getId() {
        return 496;//META_DELETEOBJECT
    }

    public WmfDeleteObjectRecord() {
    }

    public WmfDeleteObjectRecord(int objectIndex) {
        super(objectIndex);
    }

    @Override
    public void render(MetafilePlayer target,
                       MetafileImage parent,
                       int recordIndex) throws MetafilesException {
        // remove object in metafile object by his id
        target.deleteObject(this.objectIndex);

        // Continue to the base logic
        super.render(target, parent, recordIndex);
    }
}
