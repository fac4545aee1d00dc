/*
 * Path record that, when played, fills the player's current path and then strokes it.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

public final class EmfStrokeAndFillPathRecord extends EmfPathOpBaseRecord {
    @Override
    public int getId() {
        return 63;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // Filling before stroking keeps the outline on top of the fill; reversing the order would
        // let the fill cover the inner half of the stroke.
        target.fillCurrentPath();
        target.strokeCurrentPath();
    }
}
