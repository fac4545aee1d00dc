package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfObjectBaseRecord;

/**
 * Selects an object into the specified device context (DC).
 */
public final class WmfSelectObjectRecord extends WmfObjectBaseRecord {

    public WmfSelectObjectRecord() {
    }

    public WmfSelectObjectRecord(int objectIndex) {
        super(objectIndex);
    }

    /**
     * Get record id.
     * @return {Number}
     */
    @Override
    public int getId() {
        return 301; //META_SELECTOBJECT
    }

    @Override
    public void render(MetafilePlayer target,
                       MetafileImage parent,
                       int recordIndex) throws MetafilesException {

        // select a object in metafile object
        target.selectObject(this.objectIndex);

        // Continue to the base logic
        super.render(target, parent, recordIndex);
    }
}
