/*
 * Rectangle record whose rectangle field comes from EmfRectangleBaseRecord. When played, it fills
 * that rectangle and, depending on the player's pen state, also outlines it.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRectangleBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;

import java.awt.Rectangle;

public final class EmfRectangleRecord extends EmfRectangleBaseRecord {
    public EmfRectangleRecord() {
    }

    public EmfRectangleRecord(Rectangle rect) {
        this.rectangle = rect;
    }

    @Override
    public int getId() {
        return 43;
    }

    @Override
    protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
        // The fill comes first, so any outline drawn next lies over the fill's edge.
        target.fillShape(this.rectangle);
        // The outline is drawn only when isPenColorDiff returns true; otherwise the rectangle is
        // only filled.
        if (target.isPenColorDiff())
            target.drawShape(this.rectangle);
    }
}
