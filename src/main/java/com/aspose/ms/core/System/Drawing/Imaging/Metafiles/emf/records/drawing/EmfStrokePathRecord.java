/*
 * Path record that strokes the player's current path without filling it. The bounds constructor
 * sets the inherited bounds field for records built in code.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Rectangle;

public final class EmfStrokePathRecord extends EmfPathOpBaseRecord {
    public EmfStrokePathRecord() {
    }

    public EmfStrokePathRecord(Rectangle bounds) {
        this.bounds = bounds;
    }

    @Override
    public int getId() {
        return 64;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Only the stroke is applied; EmfStrokeAndFillPathRecord adds a fill before this same
        // call.
        target.strokeCurrentPath();
    }
}
