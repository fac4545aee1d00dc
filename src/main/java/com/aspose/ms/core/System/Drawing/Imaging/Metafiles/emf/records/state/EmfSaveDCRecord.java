/*
 * Models a parameterless record whose only playback effect is calling the player's saveState,
 * pairing with the restoreState call made by the restore record.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfParameterlessRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

/**
 * EMR_SAVEDC Record
 * The EMR_SAVEDC record saves the playback device context.
 */
public final class EmfSaveDCRecord extends EmfParameterlessRecord {
    @Override
    public int getId() {
        return 33;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // No data is read for this record, so saving needs no fields.
        target.saveState();
    }
}
