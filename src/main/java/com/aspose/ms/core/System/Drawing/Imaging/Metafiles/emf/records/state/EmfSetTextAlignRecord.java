/*
 * Text alignment record: the alignment flags live in the inherited mode field and are passed to
 * the player's setTextAlign on playback.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfSetModeBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

/**
 * EMR_SETTEXTALIGN Record The EMR_SETTEXTALIGN record specifies text alignment.
 */
public final class EmfSetTextAlignRecord extends EmfSetModeBaseRecord {
    public EmfSetTextAlignRecord() {
    }

    public EmfSetTextAlignRecord(int textAlign) {
        // Stores the alignment in mode, so any code reading mode sees this value; no flag checks
        // happen here.
        mode = textAlign;
    }

    @Override
    public int getId() {
        return 22;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.setTextAlign(mode);
    }
}
