/*
 * Fill-path record whose rendering delegates entirely to the player's fillCurrentPath, so it acts
 * on whatever path the player holds at that point in playback.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Rectangle;

/**
 * FillPath Record.
 */
public final class EmfFillPathRecord extends EmfPathOpBaseRecord {

    public EmfFillPathRecord() {
    }

    /**
     * Sets only the bounds, for a record built in code rather than read from bytes.
     */
    public EmfFillPathRecord(Rectangle bounds) {
        this.bounds = bounds;
    }

    @Override
    public int getId() {
        return 62;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        target.fillCurrentPath();
    }

}
