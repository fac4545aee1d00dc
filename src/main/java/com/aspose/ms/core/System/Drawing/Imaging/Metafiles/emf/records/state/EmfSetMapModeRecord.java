/*
 * Map mode record: the inherited mode value, held by the mode base class, is forwarded to the
 * player's setMapMode during playback.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetModeBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

/**
 * EMR_SETMAPMODE Record The EMR_SETMAPMODE record defines the mapping mode in the device context.
 */
public final class EmfSetMapModeRecord extends EmfSetModeBaseRecord {
    @Override
    public int getId() {
        return 17;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Unlike several sibling mode records, this class has no constructor taking a mode, so
        // mode is set only through the base class.
        target.setMapMode(mode);
    }
}
