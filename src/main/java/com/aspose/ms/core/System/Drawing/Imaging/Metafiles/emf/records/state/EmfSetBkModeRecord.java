/*
 * Background mode record built on the mode base class, which holds the mode value; playback
 * forwards it to the player's setBgMode.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetModeBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

/**
 * EMR_SETBKMODE Record The EMR_SETBKMODE record defines the current background mix mode.
 */
public final class EmfSetBkModeRecord extends EmfSetModeBaseRecord {
    public EmfSetBkModeRecord() {
    }

    public EmfSetBkModeRecord(int mode) {
        // Lets code create the record with a mode for writing, without parsing bytes first.
        this.mode = mode;
    }

    @Override
    public int getId() {
        return 18;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // The value is passed as-is; no mapping happens in this class.
        target.setBgMode(mode);
    }
}
